// Stand-in for net.minecraft.world.entity.projectile.ThrowableItemProjectile (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Extends Projectile directly and holds no item stack, unlike Minecraft, where it extends
 * ThrowableProjectile and keeps a synced item.
 */
public abstract class ThrowableItemProjectile extends Projectile {
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ(), level);
        setOwner(shooter);
    }

    protected abstract Item getDefaultItem();
    @Override protected double getDefaultGravity() { return 0.03; }
}
