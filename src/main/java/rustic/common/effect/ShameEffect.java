/*
 * A harmful effect that, every fifth tick of its duration, has the server spawn a burst of
 * ParticleTypes.f_123762_ particles spread over the entity's body.
 */
package rustic.common.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ShameEffect extends MobEffect {
    public ShameEffect(int color) {
        super(MobEffectCategory.HARMFUL, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // The ServerLevel pattern binding supplies serverLevel, whose m_8767_ spawns the
        // particles; f_46443_ must also be false.
        if (!entity.m_9236_().f_46443_ && entity.m_9236_() instanceof ServerLevel serverLevel) {
            // Adds 6 to m_188503_(6) from the level's m_213780_ source.
            int particleCount = entity.m_9236_().m_213780_().m_188503_(6) + 6;

            // The centre sits m_20206_ / 2 above m_20186_, and the spreads are half m_20205_ and
            // half m_20206_. An entity 0.6 by 1.8 gets a centre 0.9 up and spreads of 0.3, 0.9,
            // 0.3.
            serverLevel.m_8767_(
                    ParticleTypes.f_123762_,
                    entity.m_20185_(),
                    entity.m_20186_() + entity.m_20206_() / 2.0,
                    entity.m_20189_(),
                    particleCount,
                    entity.m_20205_() / 2.0,
                    entity.m_20206_() / 2.0,
                    entity.m_20205_() / 2.0,
                    0.02D
            );
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return (duration % 5 == 0);
    }
}
