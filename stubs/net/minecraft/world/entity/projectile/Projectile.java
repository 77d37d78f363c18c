// Stand-in for net.minecraft.world.entity.projectile.Projectile (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
    protected double getDefaultGravity() { return 0; }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // The inaccuracy argument is ignored, so the shot is exact, unlike Minecraft, which adds
        // random spread scaled by it.
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot)), z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        setDeltaMovement(new Vec3(x, -Math.sin(Math.toRadians(xRot + roll)), z).normalize().scale(velocity).add(shooter.getDeltaMovement().x, shooter.onGround() ? 0 : shooter.getDeltaMovement().y, shooter.getDeltaMovement().z));
    }

    // One tick of flight: the first entity (not the owner) or solid block on the way is hit, then it moves on.
    @Override
    public void tick() {
        super.tick();
        Vec3 from = position(), to = from.add(getDeltaMovement());
        BlockPos pos = BlockPos.containing(to);
        HitResult hit = level().getEntities(this, getBoundingBox().expandTowards(getDeltaMovement().x, getDeltaMovement().y, getDeltaMovement().z).inflate(0.3),
                e -> e != owner && e.isPickable()).stream().min((a, b) -> Double.compare(a.position().distanceToSqr(from), b.position().distanceToSqr(from)))
                .<HitResult>map(EntityHitResult::new).orElse(level().getBlockState(pos).blocksMotion()
                        ? new BlockHitResult(to, Direction.getNearest(-getDeltaMovement().x, -getDeltaMovement().y, -getDeltaMovement().z), pos, false) : null);
        if (hit != null) onHit(hit);
        if (isRemoved()) return;
        setPos(to);
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -getDefaultGravity(), 0));
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult e) onHitEntity(e);
        else if (result instanceof BlockHitResult b) onHitBlock(b);
    }
    protected void onHitEntity(EntityHitResult result) {}
    protected void onHitBlock(BlockHitResult result) {}
}
