/*
 * Mod entry point: the constructor hooks common setup on the mod event bus, and common setup
 * queues the curio registration of the wings.
 */
package sylario;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

/**
 * 将所有 Icarus Wings 翼装放入 Curios 的背部槽位使用。
 */
@Mod(SylaRio.MODID)
public class SylaRio {
    public static final String MODID = "icaruswings_back";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SylaRio(IEventBus modEventBus) {
        modEventBus.addListener(SylaRio::commonSetup);
        LOGGER.info("Icarus Wings Back loaded: all Icarus Wings can now be worn in the Curios back slot.");
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the registration to the main thread after the parallel setup phase.
        event.enqueueWork(CuriosBackUtil::registerWingsCurio);
    }
}
