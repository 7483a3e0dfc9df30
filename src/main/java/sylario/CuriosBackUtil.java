/*
 * Gives read access to an entity's Curios slots and registers the Icarus Wings items as curios.
 * getBackStack reads the first back slot, and the other lookups and the event handlers build on
 * it. getElytraStack and getRenderStack differ only in whether the chest item must be an elytra or
 * wings before it wins over the back slot. forEachCurioStack walks every slot and feeds the
 * enchantment mixin, while registerWingsCurio runs once during common setup.
 */
package sylario;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import org.mineplugin.locusazzurro.icaruswings.common.item.wings.AbstractWings;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * 对 Curios 背部槽位的几处读取操作。
 */
public final class CuriosBackUtil {
    /** 背部槽位的识别符。 */
    public static final String BACK_SLOT = "back";

    /**
     * Namespace used to pick out the items registered by Icarus Wings.
     */
    private static final String ICARUS_WINGS_MODID = "locusazzurro_icaruswings";

    private CuriosBackUtil() {
    }

    /**
     * Reads index 0 of the back slot only; an entity without a Curios inventory, or with nothing
     * found there, yields an empty stack rather than null.
     */
    public static ItemStack getBackStack(LivingEntity entity) {
        return CuriosApi.getCuriosInventory(entity)
                .flatMap(api -> api.findCurio(BACK_SLOT, 0))
                .map(SlotResult::stack)
                .orElse(ItemStack.EMPTY);
    }

    /**
     * 遍历实体 Curios 库存里的每一个非空物品。
     *
     * <p>会枚举所有槽位识别符下的全部格子。
     *
     * @param callback {@code (slotIdentifier, stack)}
     */
    public static void forEachCurioStack(LivingEntity entity, BiConsumer<String, ItemStack> callback) {
        // Entities with no Curios inventory are skipped without ever calling the callback.
        ICuriosItemHandler curios = CuriosApi.getCuriosInventory(entity).orElse(null);
        if (curios == null) {
            return;
        }
        // Visits slot identifiers in the map's iteration order and, within each identifier, slots
        // by index; empty stacks are skipped, so callbacks need no emptiness check.
        for (Map.Entry<String, ICurioStacksHandler> entry : curios.getCurios().entrySet()) {
            IDynamicStackHandler stacks = entry.getValue().getStacks();
            for (int i = 0; i < stacks.getSlots(); i++) {
                ItemStack stack = stacks.getStackInSlot(i);
                if (!stack.isEmpty()) {
                    callback.accept(entry.getKey(), stack);
                }
            }
        }
    }

    /** 胸甲格里的鞘翼或背部槽位里的 Icarus 翼装；两者都未佩戴时返回空物品堆。 */
    public static ItemStack getElytraStack(LivingEntity entity) {
        ItemStack chestItem = entity.getItemBySlot(EquipmentSlot.CHEST);
        // Only the chest item's class is tested; any chest item that is not an elytra falls
        // through to the back slot.
        if (chestItem.getItem() instanceof ElytraItem) {
            return chestItem;
        }
        ItemStack backStack = getBackStack(entity);
        return backStack.getItem() instanceof AbstractWings ? backStack : ItemStack.EMPTY;
    }

    /**
     * 返回用于渲染的翼装：胸甲格的翼装优先于背部槽位。
     */
    public static ItemStack getRenderStack(LivingEntity entity) {
        ItemStack chestItem = entity.getItemBySlot(EquipmentSlot.CHEST);
        // Unlike getElytraStack, the chest item wins only when it is wings; an elytra in the chest
        // is ignored here.
        if (chestItem.getItem() instanceof AbstractWings) {
            return chestItem;
        }
        ItemStack backStack = getBackStack(entity);
        return backStack.getItem() instanceof AbstractWings ? backStack : ItemStack.EMPTY;
    }

    /**
     * 把 Icarus Wings 模组的所有翼装注册为 Curio，属性修改器沿用物品自身的默认值。
     */
    public static void registerWingsCurio() {
        // Walks every registered item, so it depends on item registration being complete; only
        // AbstractWings items in the Icarus Wings namespace are registered.
        for (Item item : BuiltInRegistries.ITEM) {
            ResourceLocation key = BuiltInRegistries.ITEM.getKey(item);
            if (item instanceof AbstractWings && key != null
                    && ICARUS_WINGS_MODID.equals(key.getNamespace())) {
                CuriosApi.registerCurio(item, new ICurioItem() {
                    // The slot context and modifier id are ignored, so the modifiers are the
                    // item's defaults for this stack, whatever slot it sits in.
                    @Override
                    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
                        return expandWingModifiers(item, stack);
                    }
                });
            }
        }
    }

    /**
     * 把物品默认的属性修改器展开为 Curios 需要的 Multimap。
     */
    private static Multimap<Holder<Attribute>, AttributeModifier> expandWingModifiers(Item item, ItemStack stack) {
        // LinkedHashMultimap keeps entry order and stores an identical attribute/modifier pair
        // only once.
        Multimap<Holder<Attribute>, AttributeModifier> multimap = LinkedHashMultimap.create();
        for (ItemAttributeModifiers.Entry entry : item.getDefaultAttributeModifiers(stack).modifiers()) {
            multimap.put(entry.attribute(), entry.modifier());
        }
        return multimap;
    }
}
