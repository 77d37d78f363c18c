/*
 * A beneficial effect, run every tick, that raises the second m_20184_ component by 0.1 while it
 * is below -0.4 and m_20096_ is false, resetting f_19789_ to 0.
 */
package rustic.common.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FeatherEffect extends MobEffect {
    public FeatherEffect(int color) {
        super(MobEffectCategory.BENEFICIAL, color);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Example: -0.7 becomes -0.6; at -0.4 or above nothing changes, so the value is held near
        // -0.4 rather than zeroed.
        if (!entity.m_20096_() && entity.m_20184_().f_82480_ < -0.4D) {
            entity.m_20334_(entity.m_20184_().f_82479_, entity.m_20184_().f_82480_ + 0.1D, entity.m_20184_().f_82481_);
            entity.f_19789_ = 0;
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
