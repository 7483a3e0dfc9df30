// Minecraft 的替身
package net.minecraft.core.registries;

public class Registries {
    /**
     * A string here, not Minecraft's ResourceKey.
     */
    public static final String ENCHANTMENT = "minecraft:enchantment";
}
