// Curios API 的替身；实体各有一个背部槽位
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosApi {
    private static final Map<Item, ICurioItem> CURIOS = new HashMap<>();
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static void registerCurio(Item item, ICurioItem curio) { CURIOS.put(item, curio); }
    public static Optional<ICurioItem> getCurio(Item item) { return Optional.ofNullable(CURIOS.get(item)); }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Always present here and made on first request; Curios gives an empty Optional for
        // entities that have no curios inventory.
        return Optional.of(INVENTORIES.computeIfAbsent(entity, key -> {
            ItemStack[] back = {ItemStack.EMPTY};
            IDynamicStackHandler stacks = new IDynamicStackHandler() {
                public int getSlots() { return back.length; }
                public ItemStack getStackInSlot(int slot) { return back[slot]; }
                public void setStackInSlot(int slot, ItemStack stack) { back[slot] = stack; }
            };
            return () -> Map.of("back", () -> stacks);
        }));
    }
}
