// 宿主替身：像 NeoForge 那样载入本模组
package host;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import org.mineplugin.locusazzurro.icaruswings.common.data.ModEnchantments;
import org.mineplugin.locusazzurro.icaruswings.common.item.wings.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import sylario.*;
import sylario.mixin.EnchantmentHelperMixin;
import top.theillusivec4.curios.api.*;

public class GameHost {
    public static final IEventBus GAME_BUS = BusBuilder.builder().build();
    public static final Level LEVEL = new Level(new RegistryAccess(Map.of(
            ModEnchantments.COLLISION_PROTECTION, new Holder<>(new Enchantment(EquipmentSlot.CHEST)),
            ModEnchantments.PYROTECHNIC_AFFINITY, new Holder<>(new Enchantment(EquipmentSlot.CHEST)))));

    static {
        for (String name : List.of("feather", "colored_feather", "golden_feather", "paper", "magic", "flandre_magic",
                "ikaros", "nymph", "astraea", "chaos", "hiyori", "melan")) {
            BuiltInRegistries.ITEM.put(name.matches("ikaros|nymph|astraea|chaos") ? new SynapseWings(0.05, 1.5, 0.1)
                    : new AbstractWings() {}, new ResourceLocation("locusazzurro_icaruswings", name + "_wings"));
        }
        IEventBus modBus = BusBuilder.builder().build();
        new SylaRio(modBus);
        GAME_BUS.register(BackWingsHandler.class);
        modBus.post(new FMLCommonSetupEvent());
    }

    /** 织入后的方法：先混入的处理器，再原方法体。 */
    public static void runIterationOnEquipment(LivingEntity entity, EnchantmentHelper.EnchantmentInSlotVisitor visitor) throws Exception {
        Method handler = EnchantmentHelperMixin.class.getDeclaredMethod("sylario$runIterationOnEquipment",
                LivingEntity.class, EnchantmentHelper.EnchantmentInSlotVisitor.class, CallbackInfo.class);
        handler.setAccessible(true);
        // The CallbackInfo is made non-cancellable and the original body below always runs after
        // the handler, whereas Mixin-woven code for a cancellable injection returns early once the
        // handler cancels.
        handler.invoke(null, entity, visitor, new CallbackInfo("runIterationOnEquipment", false));
        EnchantmentHelper.runIterationOnEquipment(entity, visitor);
    }

    public static void main(String[] args) {
        for (Item item : BuiltInRegistries.ITEM) {
            ResourceLocation key = BuiltInRegistries.ITEM.getKey(item);
            CuriosApi.getCurio(item).ifPresent(curio -> System.out.println(key + " -> "
                    + curio.getAttributeModifiers(null, key, new ItemStack(item))));
        }
    }
}
