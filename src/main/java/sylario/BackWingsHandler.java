/*
 * Reacts to game events for wings worn in the Curios back slot. On each pre-tick it pushes a
 * gliding player wearing Synapse wings along their view. On collision damage it wears down back
 * wings that carry the collision enchantment. When a firework rocket joins the level attached to a
 * living entity, it stretches the rocket's lifetime. The first two go through backWings, which
 * ignores the back slot whenever the chest already holds wings; the firework path reads the back
 * slot itself and only stops for an elytra in the chest.
 */
package sylario;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.mineplugin.locusazzurro.icaruswings.common.data.IcarusWingsConfig;
import org.mineplugin.locusazzurro.icaruswings.common.data.ModEnchantments;
import org.mineplugin.locusazzurro.icaruswings.common.data.ModTags;
import org.mineplugin.locusazzurro.icaruswings.common.item.wings.AbstractWings;
import org.mineplugin.locusazzurro.icaruswings.common.item.wings.SynapseWings;

/**
 * 背翼侧的事件处理中心。
 *
 * <p>本类只处理 Curios 背部槽位里的翼装：
 * <ol>
 *     <li>Synapse 翼装在飞行时朝视线方向加速。</li>
 *     <li>碰撞伤害时按碰撞保护附魔损耗背部翼装的耐久。</li>
 *     <li>烟花火箭附着时按烟火亲和附魔延长其续航。</li>
 * </ol>
 */
@EventBusSubscriber(modid = SylaRio.MODID)
public class BackWingsHandler {
    /**
     * Returns the back-slot stack, or an empty stack when the chest holds wings, so chest wings
     * are not counted twice; callers still check the item type themselves.
     */
    private static ItemStack backWings(LivingEntity entity) {
        // 胸甲位已有翼装时不再读取背部槽位
        if (!(entity.getItemBySlot(EquipmentSlot.CHEST).getItem() instanceof AbstractWings)) {
            return CuriosBackUtil.getBackStack(entity);
        }
        return ItemStack.EMPTY;
    }

    /**
     * Runs at low priority, after normal-priority listeners of the same pre-tick event, and does
     * nothing unless the player is gliding.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void synapseBoost(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        if (!player.isFallFlying()) {
            return;
        }
        ItemStack stack = backWings(player);
        if (stack.getItem() instanceof SynapseWings wings) {
            Vec3 lookAngle = player.getLookAngle(); // 朝向
            Vec3 flyAngle = player.getDeltaMovement(); // 飞行轨迹
            double directSpeed = wings.getDirectSpeedMod();
            double inertialSpeed = wings.getInertialSpeedMod();
            double totalSpeed = wings.getTotalSpeedMod();
            double speedMod = IcarusWingsConfig.WINGS_SPEED_MOD.get();
            // For each axis the added velocity is (look*direct + (look*inertial -
            // current)*total)*speedMod, and the second term pulls velocity toward look*inertial.
            // Example: look.x 1, current x 0.5, direct 0.1, inertial 1, total 0.1 and speedMod 1
            // add 0.1 + 0.05 = 0.15, giving 0.65.
            player.setDeltaMovement(flyAngle.add(
                    (lookAngle.x * directSpeed + (lookAngle.x * inertialSpeed - flyAngle.x) * totalSpeed) * speedMod,
                    (lookAngle.y * directSpeed + (lookAngle.y * inertialSpeed - flyAngle.y) * totalSpeed) * speedMod,
                    (lookAngle.z * directSpeed + (lookAngle.z * inertialSpeed - flyAngle.z) * totalSpeed) * speedMod
            ));
        }
    }

    @SubscribeEvent
    public static void collisionProtection(LivingDamageEvent.Post event) {
        // Only damage sources with the collision tag count; the Post event fires after the damage
        // has been applied.
        if (!event.getSource().is(ModTags.IS_COLLISION)) {
            return;
        }
        LivingEntity entity = event.getEntity();
        ItemStack stack = backWings(entity);
        // 翼装损耗 = 原始伤害 / 附魔等级，限制在 1 到 5 之间
        if (stack.getItem() instanceof AbstractWings) {
            int enchantmentLevel = stack.getEnchantments()
                    .getLevel(ModEnchantments.getHolder(entity.level(), ModEnchantments.COLLISION_PROTECTION));
            // Without the enchantment no wear is charged here, and the divisor below is never
            // zero.
            if (enchantmentLevel > 0) {
                // Example: 12 damage at level 3 gives 4; 2 damage at level 4 gives 0.5, raised to
                // 1; 30 damage at level 1 is capped at 5. The cast comes after clamping, so 4.8
                // becomes 4.
                int armorDamage = (int) Mth.clamp(event.getOriginalDamage() / enchantmentLevel, 1, 5);
                // The wear is reported against the chest slot, even though the stack sits in a
                // Curios slot.
                stack.hurtAndBreak(armorDamage, entity, EquipmentSlot.CHEST);
            }
        }
    }

    @SubscribeEvent
    public static void fireworkExtender(EntityJoinLevelEvent event) {
        // Only rockets attached to a living entity are handled; any other entity joining the level
        // returns at once.
        if (!(event.getEntity() instanceof FireworkRocketEntity firework)
                || !firework.isAttachedToEntity()
                || !(firework.attachedToEntity instanceof LivingEntity attached)) {
            return;
        }
        // 胸甲位是鞘翼时不处理
        if (attached.getItemBySlot(EquipmentSlot.CHEST).getItem() instanceof ElytraItem) {
            return;
        }
        ItemStack stack = CuriosBackUtil.getBackStack(attached);
        if (stack.getItem() instanceof AbstractWings) {
            int enchantmentLevel = stack.getEnchantments()
                    .getLevel(ModEnchantments.getHolder(event.getLevel(), ModEnchantments.PYROTECHNIC_AFFINITY));
            // Example: a lifetime of 25 at level 3 becomes (int)(25 * 1.3) = 32, with the fraction
            // dropped.
            if (enchantmentLevel > 0) {
                // 每级附魔延长 10% 的烟花续航
                firework.lifetime = (int) (firework.lifetime * (1 + 0.1 * enchantmentLevel));
            }
        }
    }
}
