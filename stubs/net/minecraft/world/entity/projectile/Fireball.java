// Stand-in for net.minecraft.world.entity.projectile.Fireball (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Fireball extends Projectile {
    private final float damage;

    protected Fireball(EntityType<? extends Fireball> type, Level level, float damage) {
        super(type, level);
        this.damage = damage;
    }
    protected Fireball(EntityType<? extends Fireball> type, LivingEntity owner, Vec3 movement, Level level, float damage) {
        this(type, level, damage);
        setOwner(owner);
        setPos(owner.getX(), owner.getY(), owner.getZ());
        setDeltaMovement(movement.normalize());
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        result.getEntity().hurt(damageSources().fireball(this, getOwner()), damage);
        // Both fireball kinds set the target alight here; in Minecraft the large one's fire comes
        // from its explosion instead.
        result.getEntity().igniteForSeconds(5);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!level().isClientSide) discard();
    }
}
