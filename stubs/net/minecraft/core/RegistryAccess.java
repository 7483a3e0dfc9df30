// Minecraft 的替身
package net.minecraft.core;

import java.util.Map;
import net.minecraft.world.item.enchantment.Enchantment;

public record RegistryAccess(Map<String, Holder<Enchantment>> enchantments) {
    /**
     * Ignores the key; Minecraft throws for a missing registry.
     */
    public Map<String, Holder<Enchantment>> lookupOrThrow(String registry) { return enchantments; }
}
