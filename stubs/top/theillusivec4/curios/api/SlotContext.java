// Curios API 的替身
package top.theillusivec4.curios.api;

public record SlotContext(String identifier, int index) {}
