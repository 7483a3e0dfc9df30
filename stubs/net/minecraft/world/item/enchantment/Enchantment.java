// Minecraft 的替身
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public record Enchantment(EquipmentSlot slot) {
    /**
     * Minecraft matches against the definition's slot groups instead.
     */
    public boolean matchingSlot(EquipmentSlot slot) { return this.slot == slot; }
}
