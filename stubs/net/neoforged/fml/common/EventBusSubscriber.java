// NeoForge 的替身
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
    /**
     * modid has no default here, unlike NeoForge.
     */
    String modid();
}
