// Minecraft 的替身
package net.minecraft.world.item;

public class ElytraItem extends Item {}
