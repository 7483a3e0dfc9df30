// Minecraft 的替身；成员按访问转换器公开
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Entity {
    public LivingEntity attachedToEntity;
    public int lifetime;

    public FireworkRocketEntity(Level level) { super(level); }
    public boolean isAttachedToEntity() { return attachedToEntity != null; }
}
