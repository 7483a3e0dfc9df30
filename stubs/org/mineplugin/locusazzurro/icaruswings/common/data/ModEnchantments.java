// Icarus Wings 的替身
package org.mineplugin.locusazzurro.icaruswings.common.data;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public class ModEnchantments {
    public static final String COLLISION_PROTECTION = "locusazzurro_icaruswings:collision_protection";
    public static final String PYROTECHNIC_AFFINITY = "locusazzurro_icaruswings:pyrotechnic_affinity";

    public static Holder<Enchantment> getHolder(Level level, String key) {
        return level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(key);
    }
}
