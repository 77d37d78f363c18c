package rustic.common.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class TipsyEffect extends MobEffect {
    public TipsyEffect(int color) {
        super(MobEffectCategory.HARMFUL, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Amplifiers 0 and 1 do nothing; 2 adds level-1 effects, 3 and above add stronger ones
        // plus a third effect, each for 400 ticks.
        if (entity != null) {
            if (!entity.m_9236_().f_46443_) {
                if (amplifier > 1) {
                    if (amplifier > 2) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 400, 1, false, false));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 400, 1, false, false));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400, 0, false, false));
                    }
                    else {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 400, 0, false, false));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 400, 0, false, false));
                    }
                }
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Ticks every 100 ticks, and only from amplifier 2 upward.
        return (amplifier > 1 && duration % 100 == 0);
    }
}
