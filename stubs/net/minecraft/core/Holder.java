// Minecraft 的替身；按实例区分
package net.minecraft.core;

/**
 * Minecraft's Holder.Direct is a record comparing by value.
 */
public class Holder<T> {
    private final T value;

    public Holder(T value) { this.value = value; }
    public T value() { return value; }
}
