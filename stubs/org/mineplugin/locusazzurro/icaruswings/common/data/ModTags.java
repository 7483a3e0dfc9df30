// Icarus Wings 的替身
package org.mineplugin.locusazzurro.icaruswings.common.data;

public class ModTags {
    public static final String IS_COLLISION = "locusazzurro_icaruswings:is_collision";
}
