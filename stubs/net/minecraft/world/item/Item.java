// Minecraft 的替身；同鞘翼，无默认修改器
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Item {
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) { return new ItemAttributeModifiers(List.of()); }
}
