// Minecraft 的替身
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry ITEM = new Registry();

    public static class Registry extends LinkedHashMap<Item, ResourceLocation> implements Iterable<Item> {
        /**
         * Unknown items give null here; Minecraft's item registry gives its default key.
         */
        public ResourceLocation getKey(Item item) { return get(item); }
        public Iterator<Item> iterator() { return keySet().iterator(); }
    }
}
