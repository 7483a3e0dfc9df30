// Icarus Wings 的替身
package org.mineplugin.locusazzurro.icaruswings.common.item.wings;

import net.minecraft.world.item.ElytraItem;

public abstract class AbstractWings extends ElytraItem {}
