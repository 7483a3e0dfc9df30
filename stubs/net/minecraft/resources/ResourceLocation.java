// Minecraft 的替身
package net.minecraft.resources;

/**
 * No character checks here, unlike Minecraft.
 */
public record ResourceLocation(String namespace, String path) {
    public String getNamespace() { return namespace; }
    public String toString() { return namespace + ":" + path; }
}
