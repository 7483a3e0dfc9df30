// Icarus Wings 的替身；配置取默认值
package org.mineplugin.locusazzurro.icaruswings.common.data;

import java.util.function.Supplier;

public class IcarusWingsConfig {
    public static final Supplier<Double> WINGS_SPEED_MOD = () -> 1.0;
}
