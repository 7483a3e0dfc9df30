// Minecraft 的替身
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    /**
     * Visits nothing here; Minecraft visits each equipped item's enchantments.
     */
    public static void runIterationOnEquipment(LivingEntity entity, EnchantmentInSlotVisitor visitor) {}

    public interface EnchantmentInSlotVisitor {
        void accept(Holder<Enchantment> enchantment, int level, EnchantedItemInUse item);
    }
}
