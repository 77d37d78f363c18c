package rustic.common.blocks.fluids;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

import rustic.common.registry.ModEffects;
import rustic.common.registry.ModFluids;

public final class RusticFluidUtil {

    public static final String QUALITY_NBT_KEY = "Quality";

    private RusticFluidUtil() {
        // Utility class
    }

    /**
     * Gets the quality value from a FluidStack's NBT data.
     * Returns 0.5 (neutral) if the stack is null, has no tag, or has no quality key.
     *
     * @param stack the fluid stack to read quality from
     * @return quality value
     */
    public static float getQuality(final FluidStack stack) {
        // The 0.5 default sits exactly on the >= 0.5 threshold used by every quality branch.
        // Untagged drinks therefore get the good-quality effects at their weakest.
        if (stack == null || stack.getTag() == null || !stack.getTag().m_128441_(QUALITY_NBT_KEY)) {
            return 0.5f;
        }
        // The stored value is not clamped to 0..1 and goes into the formulas below as read.
        return stack.getTag().m_128457_(QUALITY_NBT_KEY);
    }

    /**
     * Applies drink effects for the given fluid type when a player drinks it.
     * Handles all Rustic drink types including juices, wines, beers, and special effects.
     * Wine, Ale, Mead, Cider, and other alcoholic beverages have quality-based effects.
     *
     * @param level  the world
     * @param player the player drinking
     * @param fluid  the fluid stack being drunk (contains quality data)
     * @return true if effects were applied, false if the fluid type was not recognized
     */
    public static boolean applyDrinkEffects(final Level level, final Player player, final FluidStack fluid) {
        if (fluid == null || fluid.isEmpty()) {
            return false;
        }

        final Fluid drinkFluid = fluid.getFluid();

        // --- Oils ---
        if (drinkFluid == ModFluids.OLIVE_OIL.source.get()) {
            player.m_36324_().m_38707_(1, 0.4f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 600, 1));
            return true;
        }
        if (drinkFluid == ModFluids.VANTA_OIL.source.get()) {
            player.m_36324_().m_38707_(1, 0.4f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600, 0));
            return true;
        }

        // --- Juices (non-quality effects) ---
        if (drinkFluid == ModFluids.IRONBERRY_JUICE.source.get()) {
            player.m_36324_().m_38707_(1, 0.8f);
            int duration = 600;
            final MobEffectInstance existing = player.m_21124_(ModEffects.FULLMETAL.get());
            // Remaining time is added rather than replaced. For example, 300 ticks left becomes
            // 900.
            if (existing != null) duration += existing.m_19557_();
            player.m_7292_(new MobEffectInstance(ModEffects.FULLMETAL.get(), duration, 0, false, true));
            return true;
        }
        if (drinkFluid == ModFluids.WILDBERRY_JUICE.source.get()) {
            player.m_36324_().m_38707_(1, 1.0f);
            // The two rolls are independent, so both effects land together on about 2% of drinks.
            if (player.m_217043_().m_188501_() < 0.2f)
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 75));
            if (player.m_217043_().m_188501_() < 0.1f)
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
            return true;
        }
        if (drinkFluid == ModFluids.GRAPE_JUICE.source.get()) {
            player.m_36324_().m_38707_(1, 0.9f);
            return true;
        }
        if (drinkFluid == ModFluids.APPLE_JUICE.source.get()) {
            player.m_36324_().m_38707_(1, 1.2f);
            return true;
        }
        if (drinkFluid == ModFluids.ALE_WORT.source.get()) {
            player.m_36324_().m_38707_(1, 2.0f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 400, 1));
            return true;
        }
        if (drinkFluid == ModFluids.HONEY_FLUID.source.get()) {
            player.m_36324_().m_38707_(3, 0.4f);
            if (player.m_217043_().m_188501_() < 0.6f)
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 75));
            return true;
        }
        if (drinkFluid == ModFluids.GOLDEN_APPLE_JUICE.source.get()) {
            player.m_36324_().m_38707_(3, 1.8f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 6000, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 6000, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 2400, 3));
            return true;
        }

        // --- Alcoholic beverages (quality-based effects) ---
        final float quality = getQuality(fluid);

        if (drinkFluid == ModFluids.ALE.source.get()) {
            applyAle(player, quality);
            inebriate(player, quality, 0.5f);
            return true;
        }
        if (drinkFluid == ModFluids.CIDER.source.get()) {
            applyCider(player, quality);
            inebriate(player, quality, 0.5f);
            return true;
        }
        if (drinkFluid == ModFluids.IRON_WINE.source.get()) {
            applyIronWine(player, quality);
            inebriate(player, quality, 0.5f);
            return true;
        }
        if (drinkFluid == ModFluids.MEAD.source.get()) {
            applyMead(player, quality);
            inebriate(player, quality, 0.5f);
            return true;
        }
        if (drinkFluid == ModFluids.WILDBERRY_WINE.source.get()) {
            applyWildberryWine(player, quality);
            inebriate(player, quality, 0.85f);
            return true;
        }
        if (drinkFluid == ModFluids.WINE.source.get()) {
            applyWine(player, quality);
            inebriate(player, quality, 0.5f);
            return true;
        }
        if (drinkFluid == ModFluids.AMBROSIA.source.get()) {
            applyAmbrosia(player, quality);
            inebriate(player, quality, 1.0f);
            return true;
        }

        return false;
    }

    private static void applyAle(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.m_36324_().m_38707_(2, 4.0f * quality);
            // At quality 1.0 this is 1200 + 10800 = 12000 ticks. At 0.75 it is 1200 + 5400 = 6600.
            final int duration = 20 * 60 + (int) (20 * 60 * 9 * Math.max(Math.abs((quality - 0.5f) * 2.0f), 0.0f));
            player.m_7292_(new MobEffectInstance(ModEffects.FULL.get(), duration));
        } else {
            // At quality 0.2 this is 6000 * 0.8 = 4800 ticks.
            final int duration = (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.25));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, duration));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, duration));
        }
    }

    private static void applyCider(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.m_36324_().m_38707_(1, 2.0f * quality);
            final int duration = 20 * 60 + (int) (20 * 60 * 9 * Math.max(Math.abs((quality - 0.5f) * 2.0f), 0.0f));
            player.m_7292_(new MobEffectInstance(ModEffects.MAGIC_RESISTANCE.get(), duration));
        } else {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) (20 * 60 * Math.max(1.0f - quality, 0.25f))));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.25f))));
        }
    }

    private static void applyIronWine(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.m_36324_().m_38707_(1, 2.0f * quality);
            final float absorption = 10.0f * Math.max((quality - 0.5f) * 2.0f, 0.0f);
            // This adds up to 10 absorption but never goes past 20. The outer max keeps a value
            // already above 20 from being lowered, so 25 stays 25. At quality 0.75 with 15
            // current, 15 + 5 gives 20.
            player.m_7911_(Math.max(Math.min(player.m_6103_() + absorption, 20.0f), player.m_6103_()));
        } else {
            // At quality 0.2 the damage is 10 * 0.4 = 4. At 0 it is 6.
            final float damage = 10.0f * Math.max(Math.abs(quality - 0.5f) + 0.1f, 0.25f);
            player.m_6469_(player.m_269291_().m_269425_(), damage);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.25))));
        }
    }

    private static void applyMead(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.m_36324_().m_38707_(1, 2.0f * quality);
            // The multiplier here is 5, not 9, so the longest duration is 1200 + 6000 = 7200
            // ticks.
            final int duration = 20 * 60 + (int) (20 * 60 * 5 * Math.max(Math.abs((quality - 0.5f) * 2.0f), 0.0f));
            player.m_7292_(new MobEffectInstance(ModEffects.WITHER_WARD.get(), duration));
        } else {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, (int) (20 * 40 * Math.max(1.0f - quality, 0.25))));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.25))));
        }
    }

    private static void applyWildberryWine(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.m_36324_().m_38707_(1, 2.0f * quality);
            // The effects are copied to an array first, because re-adding effects inside the loop
            // must not change what is being iterated.
            for (final MobEffectInstance effect : player.m_21220_().toArray(new MobEffectInstance[0])) {
                // Only amplifiers below 2 are raised, so a drink never takes an effect above
                // amplifier 2.
                if (effect.m_19544_().m_19486_() && effect.m_19564_() < 2) {
                    player.m_7292_(new MobEffectInstance(effect.m_19544_(),
                            effect.m_19557_(), effect.m_19564_() + 1,
                            effect.m_19571_(), effect.m_19572_()));
                }
            }
        } else {
            for (final MobEffectInstance effect : player.m_21220_().toArray(new MobEffectInstance[0])) {
                if (effect.m_19544_().m_19486_()) {
                    // The effect is removed first so the re-added instance, one amplifier lower,
                    // takes its place. Effects at amplifier 0 are dropped entirely.
                    player.m_21195_(effect.m_19544_());
                    if (effect.m_19564_() > 0) {
                        player.m_7292_(new MobEffectInstance(effect.m_19544_(),
                                effect.m_19557_(), effect.m_19564_() - 1,
                                effect.m_19571_(), effect.m_19572_()));
                    }
                }
            }
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.25f))));
        }
    }

    private static void applyWine(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.m_36324_().m_38707_(1, 2.0f * quality);
            // At quality 0.5 the increase is 600 ticks. At 1.0 it is 600 + 2400 = 3000.
            final int durationIncrease = 20 * 30 + (int) (20 * 120 * ((quality - 0.5f) * 2.0f));
            for (final MobEffectInstance effect : player.m_21220_().toArray(new MobEffectInstance[0])) {
                if (effect.m_19544_().m_19486_() && effect.m_19557_() < 20 * 60 * 10) {
                    // The result is capped at 12000 ticks. The outer max means an effect is never
                    // shortened.
                    final int duration = Math.max(Math.min(effect.m_19557_() + durationIncrease, 20 * 60 * 10), effect.m_19557_());
                    player.m_7292_(new MobEffectInstance(effect.m_19544_(), duration,
                            effect.m_19564_(), effect.m_19571_(), effect.m_19572_()));
                }
            }
        } else {
            for (final MobEffectInstance effect : player.m_21220_().toArray(new MobEffectInstance[0])) {
                // The offset here is 0.6, not 0.5. Quality 0.4 removes 480 ticks and quality 0
                // removes 1440.
                final int durationDecrease = (int) (20 * 120 * Math.abs(quality - 0.6));
                if (effect.m_19544_().m_19486_()) {
                    final int duration = effect.m_19557_() - durationDecrease;
                    player.m_21195_(effect.m_19544_());
                    // An effect whose remaining time drops to 0 or below is not re-added.
                    if (duration > 0) {
                        player.m_7292_(new MobEffectInstance(effect.m_19544_(), duration,
                                effect.m_19564_(), effect.m_19571_(), effect.m_19572_()));
                    }
                }
            }
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.0f))));
        }
    }

    private static void applyAmbrosia(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.m_36324_().m_38707_(2, 2.0f * quality);
            int duration;
            if (quality > 0.99f) {
                duration = 999999;
                player.m_21195_(ModEffects.UNDYING.get()); // removed first so the new instance replaces any existing one
            } else {
                // At quality 0.75 this is 6000 + 18000 * 0.5 = 15000 ticks.
                duration = 20 * 60 * 5 + (int) (20 * 60 * 15 * Math.max(Math.abs((quality - 0.5f) * 2.0f), 0.0f));
            }
            player.m_7292_(new MobEffectInstance(ModEffects.UNDYING.get(), duration, 0, false, false));
        } else {
            player.m_6469_(player.m_269291_().m_269425_(), Float.MAX_VALUE);
        }
    }

    private static void inebriate(final Player player, final float quality, final float chance) {
        // Effects apply only when the roll is below chance. Callers pass 0.5, 0.85 or 1.0.
        if (player.m_217043_().m_188501_() >= chance) {
            return;
        }
        // Quality 0.75 gives the longest good-quality duration, 12000 ticks. Quality 1.0 and 0.5
        // both give 9000. Below 0.5, quality 0.2 gives 10800.
        final int duration = quality >= 0.5f
                ? (int) (20 * 60 * 10 * Math.max(1.0f - Math.abs(quality - 0.75f), 0.5f))
                : (int) (20 * 60 * 10 * Math.max(1.0f - quality * 0.5f, 0.5f));
        final MobEffectInstance tipsy = player.m_21124_(ModEffects.TIPSY.get());
        if (tipsy == null) {
            final int amp = quality > 0.99f ? 1 : 0;
            player.m_7292_(new MobEffectInstance(ModEffects.TIPSY.get(), duration, amp, false, false));
        } else if (tipsy.m_19564_() < 3) {
            // Quality above 0.99 adds two levels instead of one, still capped at 3.
            final int newAmp = Math.min(tipsy.m_19564_() + (quality > 0.99f ? 2 : 1), 3);
            player.m_7292_(new MobEffectInstance(ModEffects.TIPSY.get(),
                    Math.max(duration, tipsy.m_19557_()), newAmp, false, false));
        }
    }
}
