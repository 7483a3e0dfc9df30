// Minecraft 的替身
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {}
