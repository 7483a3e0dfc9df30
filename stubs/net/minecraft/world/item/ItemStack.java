// Minecraft 的替身
package net.minecraft.world.item;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.enchantment.*;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private final ItemEnchantments enchantments = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
    private int damage;

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public boolean isEmpty() { return item == null; }
    public ItemEnchantments getEnchantments() { return enchantments; }
    public ItemEnchantments getAllEnchantments(Object lookup) { return enchantments; }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.levels().put(enchantment, level); }
    /**
     * Damage only accumulates here; the stack never breaks and entity and slot are ignored, unlike
     * Minecraft.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) { damage += amount; }
    public int getDamageValue() { return damage; }
}
