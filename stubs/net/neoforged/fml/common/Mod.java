// NeoForge 的替身
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
