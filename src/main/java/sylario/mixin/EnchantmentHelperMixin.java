/*
 * Makes enchantments on wings worn in Curios slots take part in vanilla equipment enchantment
 * iteration. Before the vanilla loop runs, each curio stack that is AbstractWings has its
 * enchantments read. Those whose slot matches the chest are handed to the same visitor as if the
 * stack were in the chest slot, and the vanilla loop then continues unchanged.
 */
package sylario.mixin;

import sylario.CuriosBackUtil;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.mineplugin.locusazzurro.icaruswings.common.item.wings.AbstractWings;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 让 Curios 槽位里翼装的魔咒也生效。
 *
 * <p>在 {@code EnchantmentHelper.runIterationOnEquipment} 的头部注入，
 * 遍历实体 Curios 库存里的翼装，把其中作用于胸甲位的魔咒按胸甲位交给访问器。
 */
@Mixin(EnchantmentHelper.class)
public abstract class EnchantmentHelperMixin {
    @Inject(
            method = "runIterationOnEquipment",
            at = @At("HEAD")
    )
    private static void sylario$runIterationOnEquipment(
            LivingEntity entity, EnchantmentHelper.EnchantmentInSlotVisitor visitor, CallbackInfo ci) {
        // Every curio slot is scanned, not just the back slot, because the slot identifier is
        // never checked.
        CuriosBackUtil.forEachCurioStack(entity, (slotId, stack) -> {
            if (!(stack.getItem() instanceof AbstractWings)) {
                return;
            }
            ItemEnchantments enchantments = stack.getAllEnchantments(
                    entity.registryAccess().lookupOrThrow(Registries.ENCHANTMENT));
            if (enchantments == null || enchantments.isEmpty()) {
                return;
            }
            // One wrapper per stack is shared by all of its enchantments and presents the stack as
            // worn in the chest slot.
            EnchantedItemInUse itemInUse = new EnchantedItemInUse(
                    stack, EquipmentSlot.CHEST, entity, (item) -> {
                // 损坏回调不做任何事
            });
            for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
                Holder<Enchantment> holder = entry.getKey();
                // Enchantments whose slot groups exclude the chest are never passed to the
                // visitor.
                if (holder.value().matchingSlot(EquipmentSlot.CHEST)) {
                    visitor.accept(holder, entry.getIntValue(), itemInUse);
                }
            }
        });
    }
}
