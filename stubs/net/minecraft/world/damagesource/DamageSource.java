// Minecraft 的替身
package net.minecraft.world.damagesource;

import java.util.Set;

public record DamageSource(Set<String> tags) {
    /**
     * Minecraft takes tags from the damage type instead.
     */
    public boolean is(String tag) { return tags.contains(tag); }
}
