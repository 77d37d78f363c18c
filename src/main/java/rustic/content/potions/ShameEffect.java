/*
 * Harmful mob effect whose periodic tick sprays tomato item particles over the affected entity's
 * bounding box, but only when running on a server level. shouldApplyEffectTickThisTick decides
 * which ticks fire, and applyEffectTick spawns the burst.
 */
package rustic.content.potions;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import rustic.content.items.RusticItems;

public final class ShameEffect extends MobEffect {

    public ShameEffect() {
        super(MobEffectCategory.HARMFUL, 0xFA6432);
    }

    @Override
    public boolean applyEffectTick(LivingEntity pLivingEntity, int pAmplifier) {

        if (pLivingEntity.level() instanceof ServerLevel serverlevel) {

            RandomSource randomsource   = serverlevel.getRandom();
            // nextInt(6) yields 0 to 5, so each burst has 6 to 11 particles.
            int          count          = randomsource.nextInt(6) + 6;
            ItemStack    tomato         = new ItemStack(RusticItems.TOMATO.get());
            ItemParticleOption particle = new ItemParticleOption(ParticleTypes.ITEM, tomato);
            double       width = pLivingEntity.getBbWidth();
            double       height = pLivingEntity.getBbHeight();

            // The burst is centred at mid-height, with spreads of half the width and half the
            // height. For a 0.6 by 1.8 box it is centred at y + 0.9 with spreads 0.3, 0.9 and 0.3,
            // at speed 0.1.
            serverlevel.sendParticles(
                    particle,
                    pLivingEntity.getX(),
                    pLivingEntity.getY() + height / 2,
                    pLivingEntity.getZ(),
                    count,
                    width / 2,
                    height / 2,
                    width / 2,
                    0.1);
        }

        // Returns true on every tick, including client-side calls where no particles are sent.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Fires only when the remaining duration is a multiple of 5 (100, 95, 90, ...), so at most
        // one tick in five gets a burst.
        return duration % 5 == 0;
    }
}
