// Minecraft 的替身
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public record EnchantedItemInUse(ItemStack itemStack, EquipmentSlot inSlot, LivingEntity owner, Consumer<Item> onBreak) {}
