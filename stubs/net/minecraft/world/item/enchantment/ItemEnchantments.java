// Minecraft 的替身
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import java.util.Set;
import net.minecraft.core.Holder;

/**
 * Mutable here; Minecraft's ItemEnchantments is immutable.
 */
public record ItemEnchantments(Object2IntMap<Holder<Enchantment>> levels) {
    public int getLevel(Holder<Enchantment> enchantment) { return levels.getInt(enchantment); }
    public boolean isEmpty() { return levels.isEmpty(); }
    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return levels.object2IntEntrySet(); }
}
