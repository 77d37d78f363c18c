/*
 * A beneficial effect that slows falling every tick: while airborne and falling faster than 0.4
 * blocks per tick it adds 0.1 upward velocity and clears fall distance, so the fall that counts
 * toward damage restarts each time.
 */
package rustic.content.potions;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class FeatherEffect extends MobEffect {

    public FeatherEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xdcdcdc);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Vec3 movement = livingEntity.getDeltaMovement();
        if (!livingEntity.onGround() && movement.y < -0.4) {
            livingEntity.setDeltaMovement(movement.x, movement.y + 0.1, movement.z);
            livingEntity.resetFallDistance();
        }

        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs every tick, since the 0.1 nudge is only applied once per tick.
        return true;
    }
}
