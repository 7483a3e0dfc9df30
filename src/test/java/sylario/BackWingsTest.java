/*
 * Tests the back-slot wings code through GameHost: each test puts a stack in the player's Curios
 * back slot, posts events on GAME_BUS or runs the woven enchantment iteration, then checks damage,
 * velocity, firework lifetime or visits. Reading LEVEL in the player field runs GameHost's static
 * setup first. Players and stacks are new per test, while the item registry and curio
 * registrations are static and shared.
 */
package sylario;

import static host.GameHost.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.Assert.assertEquals;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.Test;
import org.mineplugin.locusazzurro.icaruswings.common.data.*;
import org.mineplugin.locusazzurro.icaruswings.common.item.wings.*;
import top.theillusivec4.curios.api.CuriosApi;

public class BackWingsTest {
    private final Player player = new Player(LEVEL);
    private final ItemStack wings = new ItemStack(new AbstractWings() {}), elytra = new ItemStack(new ElytraItem());

    /**
     * Overwrites slot 0 of the back slot and returns the same stack, so a test can enchant it in
     * one expression.
     */
    private ItemStack back(ItemStack stack) {
        CuriosApi.getCuriosInventory(player).get().getCurios().get(CuriosBackUtil.BACK_SLOT).getStacks().setStackInSlot(0, stack);
        return stack;
    }

    @Test
    public void loadingMakesEachIcarusWingsACurio() {
        for (Item item : BuiltInRegistries.ITEM) {
            assertEquals(item instanceof AbstractWings, CuriosApi.getCurio(item).isPresent());
        }
        // A plain Item under the mod's namespace checks that curio registration follows the item
        // type, not the namespace. The item stays in the shared registry afterwards.
        Item other = new Item();
        BuiltInRegistries.ITEM.put(other, new ResourceLocation("locusazzurro_icaruswings", "not_wings"));
        CuriosBackUtil.registerWingsCurio();
        assertEquals(Optional.empty(), CuriosApi.getCurio(other));
    }

    @Test
    public void synapseWingsSpeedAGlidingPlayerTowardItsLook() {
        back(new ItemStack(new SynapseWings(0.1, 1.5, 0.5)));
        player.setDeltaMovement(new Vec3(0.5, -0.2, 0));
        // Three ticks in order: not flying, then flying with back wings only, then with plain
        // wings also in the chest slot. Velocity is read only after the last tick.
        GAME_BUS.post(new PlayerTickEvent.Pre(player));
        player.startFallFlying();
        GAME_BUS.post(new PlayerTickEvent.Pre(player));
        player.setItemSlot(CHEST, wings);
        GAME_BUS.post(new PlayerTickEvent.Pre(player));
        assertEquals(wings, CuriosBackUtil.getRenderStack(player));
        Vec3 speed = player.getDeltaMovement();
        assertEquals(List.of(0.25, -0.1, 0.85), List.of(speed.x, speed.y, speed.z));
    }

    @Test
    public void collisionWearsBackWingsByDamageOverTheLevelWithinOneToFive() {
        back(wings).enchant(ModEnchantments.getHolder(LEVEL, ModEnchantments.COLLISION_PROTECTION), 2);
        // At level 2 the expected total reads as 7/2 = 3.5 cut to 3, 20/2 = 10 capped at 5, and
        // 1/2 = 0.5 raised to 1. The untagged hit after the loop must add nothing.
        for (float damage : new float[] {7, 20, 1}) {
            GAME_BUS.post(new LivingDamageEvent.Post(player, new DamageSource(Set.of(ModTags.IS_COLLISION)), damage));
        }
        GAME_BUS.post(new LivingDamageEvent.Post(player, new DamageSource(Set.of()), 7));
        assertEquals(3 + 5 + 1, wings.getDamageValue());
    }

    @Test
    public void pyrotechnicAffinityLengthensAnAttachedFirework() {
        back(wings).enchant(ModEnchantments.getHolder(LEVEL, ModEnchantments.PYROTECHNIC_AFFINITY), 2);
        FireworkRocketEntity firework = new FireworkRocketEntity(LEVEL);
        firework.attachedToEntity = player;
        firework.lifetime = 20;
        // The same firework is posted twice, so any lifetime change accumulates before the single
        // check.
        GAME_BUS.post(new EntityJoinLevelEvent(firework));
        player.setItemSlot(CHEST, elytra);
        GAME_BUS.post(new EntityJoinLevelEvent(firework));
        assertEquals(List.of(24, elytra), List.of(firework.lifetime, CuriosBackUtil.getElytraStack(player)));
    }

    @Test
    public void chestEnchantmentsOfCurioWingsReachTheVisitor() throws Exception {
        Holder<Enchantment> chest = ModEnchantments.getHolder(LEVEL, ModEnchantments.COLLISION_PROTECTION);
        back(elytra).enchant(chest, 1);
        List<Object> visits = new ArrayList<>();
        // This run must record nothing, since the final list holds only the four entries of the
        // second run.
        runIterationOnEquipment(player, (holder, level, item) -> visits.add(holder));
        back(wings).enchant(chest, 3);
        // A new holder instance for a FEET enchantment, which does not match CHEST and must not be
        // visited.
        wings.enchant(new Holder<>(new Enchantment(FEET)), 1);
        runIterationOnEquipment(player, (holder, level, item) -> visits.addAll(List.of(holder, level, item.inSlot(), item.itemStack())));
        assertEquals(List.of(chest, 3, CHEST, wings), visits);
    }
}
