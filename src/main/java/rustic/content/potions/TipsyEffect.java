/*
 * A harmful effect that, every 100 ticks at amplifier 2 or higher, adds other vanilla effects on
 * the server; at amplifier 0 or 1 it adds nothing.
 */
package rustic.content.potions;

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
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (entity != null) {
            if (!entity.level().isClientSide) {
                // Amplifier 2 adds CONFUSION and MOVEMENT_SLOWDOWN at level 0 for 400 ticks;
                // amplifier 3 and above adds both at level 1 plus BLINDNESS. Lasting 400 ticks
                // while being re-added every 100 keeps them running as long as these ticks
                // continue.
                if (amplifier > 1) {
                    if (amplifier > 2) {
                        entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 400, 1, false, false));
                        entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 1, false, false));
                        entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 400, 0, false, false));
                    }
                    else {
                        entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 400, 0, false, false));
                        entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 0, false, false));
                    }
                }
            }
        }
        // True is returned on every path, including client side and low amplifiers, so this method
        // never signals the effect to end.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Example: amplifier 2 with duration 1200 runs the tick, 1199 does not; amplifier 1 never
        // runs it, matching the amplifier > 1 test inside applyEffectTick.
        return (amplifier > 1 && duration % 100 == 0);
    }
}
