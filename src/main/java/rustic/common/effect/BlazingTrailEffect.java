/*
 * A harmful effect that, on every tenth tick of its remaining duration, may place Blocks.f_50083_
 * at the entity's position.
 */
package rustic.common.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;

public class BlazingTrailEffect extends MobEffect {
    public BlazingTrailEffect(int color) {
        super(MobEffectCategory.HARMFUL, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        BlockPos feet = entity.m_20183_();

        // Acts only when the level's f_46443_ is false and the entity's m_20096_ is true; the
        // block is set only if the entity's position passes m_60795_ and the position below passes
        // m_60783_ for its UP face.
        if (!entity.m_9236_().f_46443_ && entity.m_20096_()) {
            if (entity.m_9236_().m_8055_(feet).m_60795_() &&
                    entity.m_9236_().m_8055_(feet.m_7495_()).m_60783_(entity.m_9236_(), feet.m_7495_(), Direction.UP)) {
                entity.m_9236_().m_7731_(feet, Blocks.f_50083_.m_49966_(), 3);
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // A duration of 40 runs the tick; 39 down to 31 do not.
        return (duration % 10 == 0);
    }
}
