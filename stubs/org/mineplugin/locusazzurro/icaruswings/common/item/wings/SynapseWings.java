// Icarus Wings 的替身
package org.mineplugin.locusazzurro.icaruswings.common.item.wings;

public class SynapseWings extends AbstractWings {
    private final double directSpeedMod, inertialSpeedMod, totalSpeedMod;

    public SynapseWings(double directSpeedMod, double inertialSpeedMod, double totalSpeedMod) {
        this.directSpeedMod = directSpeedMod; this.inertialSpeedMod = inertialSpeedMod; this.totalSpeedMod = totalSpeedMod;
    }
    public double getDirectSpeedMod() { return directSpeedMod; }
    public double getInertialSpeedMod() { return inertialSpeedMod; }
    public double getTotalSpeedMod() { return totalSpeedMod; }
}
