// Curios API 的替身
package top.theillusivec4.curios.api.type.capability;

import java.util.Map;
import java.util.Optional;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler {
    Map<String, ICurioStacksHandler> getCurios();

    default Optional<SlotResult> findCurio(String identifier, int index) {
        return Optional.ofNullable(getCurios().get(identifier))
                .map(handler -> new SlotResult(new SlotContext(identifier, index), handler.getStacks().getStackInSlot(index)));
    }
}
