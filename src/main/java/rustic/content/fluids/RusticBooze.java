/*
 * Implements alcoholic drink fluids. onDrank reads the stack's quality and passes it to the
 * QualityEffect given at construction, then rolls for Tipsy with the stored chance. The static
 * apply methods each fit QualityEffect and split at quality 0.5: above it they feed or buff the
 * player, below it they harm or confuse. Durations are in ticks, 1200 per minute. The effect
 * helpers walk a copy of the active effects before changing them.
 */
package rustic.content.fluids;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.content.potions.RusticMobEffects;

/**
 * Alcoholic source fluid: drinking applies its quality-based effect, then may make the drinker
 * tipsy. Quality is the {@link RusticDataComponents#QUALITY} component of the drunk fluid stack.
 */
public class RusticBooze extends RusticDrinkableFluid {

    /**
     * Fixed modifier id. addOrUpdateTransientModifier replaces a modifier with the same id, so
     * repeated iron wine keeps one max absorption modifier instead of stacking.
     */
    private static final ResourceLocation IRON_WINE_ABSORPTION = ResourceLocation.fromNamespaceAndPath("rustic", "iron_wine_absorption");

    private final QualityEffect effect;
    private final float inebriationChance;

    public RusticBooze(final Properties properties, final QualityEffect effect, final float inebriationChance) {
        super(properties, null);
        this.effect = effect;
        this.inebriationChance = inebriationChance;
    }

    @Override
    public void onDrank(final ServerLevel level, final Player player, final ItemStack container, final FluidStack fluidStack) {
        // One quality value drives both the drink's own effect and the Tipsy duration and level.
        final float quality = getQuality(fluidStack);
        effect.apply(player, quality);
        inebriate(player, quality, inebriationChance);
    }

    /**
     * Gets the quality value from a FluidStack's quality component.
     * Returns 0.5 (neutral) if the stack is null or has no quality component.
     *
     * @param stack the fluid stack to read quality from
     * @return quality value
     */
    public float getQuality(final FluidStack stack) {
        if (stack == null) {
            return 0.5f;
        }
        return stack.getOrDefault(RusticDataComponents.QUALITY.get(), 0.5f);
    }

    /**
     * RGB colour of the quality label: red below 0.5 (the drink harms), gold above 0.99 (the
     * strongest effects), green in between.
     */
    public static int getQualityLabelColor(final float quality) {
        if (quality < 0.5f) {
            return 0xFF5555;
        }
        return quality > 0.99f ? 0xFFAA00 : 0x55FF55;
    }

    /**
     * Quality-based effect of one booze, applied before the inebriation roll.
     */
    @FunctionalInterface
    public interface QualityEffect {
        void apply(Player player, float quality);
    }

    /**
     * Above 0.5 it gives Full for 1200 + 10800 × (2 × quality − 1) ticks: 6600 at 0.75 and 12000
     * at 1. Below 0.5, Hunger and Nausea share 6000 × (1 − quality) ticks, 4800 at 0.2.
     */
    static void applyAle(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.getFoodData().eat(2, 4.0f * quality);
            final int duration = 20 * 60 + (int) (20 * 60 * 9 * Math.max(Math.abs((quality - 0.5f) * 2.0f), 0.0f));
            player.addEffect(new MobEffectInstance(RusticMobEffects.FULL, duration));
        } else {
            final int duration = (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.25));
            player.addEffect(new MobEffectInstance(MobEffects.HUNGER, duration));
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, duration));
        }
    }

    /**
     * Uses ale's scale with Magic Resistance and less food. Below 0.5, Poison lasts 1200 × (1 −
     * quality) ticks and Nausea five times that, so quality 0 gives 1200 and 6000.
     */
    static void applyCider(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.getFoodData().eat(1, 2.0f * quality);
            final int duration = 20 * 60 + (int) (20 * 60 * 9 * Math.max(Math.abs((quality - 0.5f) * 2.0f), 0.0f));
            player.addEffect(new MobEffectInstance(RusticMobEffects.MAGIC_RESISTANCE, duration));
        } else {
            player.addEffect(new MobEffectInstance(MobEffects.POISON, (int) (20 * 60 * Math.max(1.0f - quality, 0.25f))));
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.25f))));
        }
    }

    static void applyIronWine(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.getFoodData().eat(1, 2.0f * quality);
            final float absorption = 10.0f * Math.max((quality - 0.5f) * 2.0f, 0.0f);
            // This adds up to 10 absorption but never goes past 20. The outer max keeps a value
            // already above 20 from being lowered, so 25 stays 25. At quality 0.75 with 15
            // current, 15 + 5 gives 20. Absorption is capped at max_absorption, so a modifier
            // raises that cap to the new amount, as the Absorption effect does.
            final float amount = Math.max(Math.min(player.getAbsorptionAmount() + absorption, 20.0f), player.getAbsorptionAmount());
            player.getAttribute(Attributes.MAX_ABSORPTION).addOrUpdateTransientModifier(
                    new AttributeModifier(IRON_WINE_ABSORPTION, amount, AttributeModifier.Operation.ADD_VALUE));
            player.setAbsorptionAmount(amount);
        } else {
            // Damage is 10 × max(|quality − 0.5| + 0.1, 0.25): about 6 at quality 0, down to the
            // 2.5 floor at 0.45.
            final float damage = 10.0f * Math.max(Math.abs(quality - 0.5f) + 0.1f, 0.25f);
            player.hurt(player.damageSources().magic(), damage);
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.25))));
        }
    }

    /**
     * Wither Ward lasts 1200 + 6000 × (2 × quality − 1) ticks, 7200 at quality 1. Below 0.5,
     * Wither lasts 800 × (1 − quality) ticks.
     */
    static void applyMead(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.getFoodData().eat(1, 2.0f * quality);
            final int duration = 20 * 60 + (int) (20 * 60 * 5 * Math.max(Math.abs((quality - 0.5f) * 2.0f), 0.0f));
            player.addEffect(new MobEffectInstance(RusticMobEffects.WITHER_WARD, duration));
        } else {
            player.addEffect(new MobEffectInstance(MobEffects.WITHER, (int) (20 * 40 * Math.max(1.0f - quality, 0.25))));
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.25))));
        }
    }

    static void applyWildberryWine(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.getFoodData().eat(1, 2.0f * quality);
            // Iterates over an array copy, because adding or removing effects inside the loop
            // changes the player's effect collection.
            for (final MobEffectInstance effect : player.getActiveEffects().toArray(new MobEffectInstance[0])) {
                // Each beneficial effect below amplifier 2 is re-added one level higher with its
                // remaining duration, so 0 becomes 1 and 1 becomes 2. The higher amplifier
                // replaces the existing instance.
                if (effect.getEffect().value().isBeneficial() && effect.getAmplifier() < 2) {
                    player.addEffect(new MobEffectInstance(effect.getEffect(),
                            effect.getDuration(), effect.getAmplifier() + 1,
                            effect.isAmbient(), effect.isVisible()));
                }
            }
        } else {
            for (final MobEffectInstance effect : player.getActiveEffects().toArray(new MobEffectInstance[0])) {
                if (effect.getEffect().value().isBeneficial()) {
                    // Removed first because addEffect does not lower an existing effect's
                    // amplifier. Effects already at amplifier 0 are only removed.
                    player.removeEffect(effect.getEffect());
                    if (effect.getAmplifier() > 0) {
                        player.addEffect(new MobEffectInstance(effect.getEffect(),
                                effect.getDuration(), effect.getAmplifier() - 1,
                                effect.isAmbient(), effect.isVisible()));
                    }
                }
            }
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.25f))));
        }
    }

    static void applyWine(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.getFoodData().eat(1, 2.0f * quality);
            // Gains 600 ticks at quality 0.5 and 3000 at quality 1. Only effects under 12000 ticks
            // are extended, capped at 12000, so 11000 plus 3000 becomes 12000.
            final int durationIncrease = 20 * 30 + (int) (20 * 120 * ((quality - 0.5f) * 2.0f));
            for (final MobEffectInstance effect : player.getActiveEffects().toArray(new MobEffectInstance[0])) {
                if (effect.getEffect().value().isBeneficial() && effect.getDuration() < 20 * 60 * 10) {
                    final int duration = Math.max(Math.min(effect.getDuration() + durationIncrease, 20 * 60 * 10), effect.getDuration());
                    player.addEffect(new MobEffectInstance(effect.getEffect(), duration,
                            effect.getAmplifier(), effect.isAmbient(), effect.isVisible()));
                }
            }
        } else {
            for (final MobEffectInstance effect : player.getActiveEffects().toArray(new MobEffectInstance[0])) {
                // The cut is 2400 × |quality − 0.6| ticks, 1440 at quality 0. Each beneficial
                // effect is removed and re-added only if time remains, since a shorter instance
                // would not replace the longer one.
                final int durationDecrease = (int) (20 * 120 * Math.abs(quality - 0.6));
                if (effect.getEffect().value().isBeneficial()) {
                    final int duration = effect.getDuration() - durationDecrease;
                    player.removeEffect(effect.getEffect());
                    if (duration > 0) {
                        player.addEffect(new MobEffectInstance(effect.getEffect(), duration,
                                effect.getAmplifier(), effect.isAmbient(), effect.isVisible()));
                    }
                }
            }
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) (20 * 60 * 5 * Math.max(1.0f - quality, 0.0f))));
        }
    }

    static void applyAmbrosia(final Player player, final float quality) {
        if (quality >= 0.5f) {
            player.getFoodData().eat(2, 2.0f * quality);
            int duration;
            // Above 0.99 Undying lasts 999999 ticks. Otherwise it lasts 6000 + 18000 × (2 ×
            // quality − 1) ticks, 15000 at 0.75.
            if (quality > 0.99f) {
                duration = 999999;
                player.removeEffect(RusticMobEffects.UNDYING); // removed first so the new instance replaces any existing one
            } else {
                duration = 20 * 60 * 5 + (int) (20 * 60 * 15 * Math.max(Math.abs((quality - 0.5f) * 2.0f), 0.0f));
            }
            player.addEffect(new MobEffectInstance(RusticMobEffects.UNDYING, duration, 0, false, false));
        } else {
            // Float.MAX_VALUE magic damage, more than any health value.
            player.hurt(player.damageSources().magic(), Float.MAX_VALUE);
        }
    }

    /**
     * nextFloat is in [0, 1), so a chance of 1.0 always passes. High quality gives 12000 × max(1 −
     * |quality − 0.75|, 0.5) ticks: 12000 at 0.75, 9000 at 0.5 or 1. Low quality gives 12000 ×
     * max(1 − quality / 2, 0.5): 12000 at 0.
     */
    private static void inebriate(final Player player, final float quality, final float chance) {
        // Effects apply only when the roll is below chance. The boozes pass 0.5, 0.85 or 1.0.
        if (player.getRandom().nextFloat() >= chance) {
            return;
        }
        final int duration = quality >= 0.5f
                ? (int) (20 * 60 * 10 * Math.max(1.0f - Math.abs(quality - 0.75f), 0.5f))
                : (int) (20 * 60 * 10 * Math.max(1.0f - quality * 0.5f, 0.5f));
        final MobEffectInstance tipsy = player.getEffect(RusticMobEffects.TIPSY);
        // A first dose starts Tipsy at amplifier 0, or 1 above quality 0.99. A later dose adds 1,
        // or 2 at top quality, capped at 3, and keeps the longer duration: amplifier 2 plus 2
        // gives 3. At amplifier 3 nothing changes.
        if (tipsy == null) {
            final int amp = quality > 0.99f ? 1 : 0;
            player.addEffect(new MobEffectInstance(RusticMobEffects.TIPSY, duration, amp, false, false));
        } else if (tipsy.getAmplifier() < 3) {
            final int newAmp = Math.min(tipsy.getAmplifier() + (quality > 0.99f ? 2 : 1), 3);
            player.addEffect(new MobEffectInstance(RusticMobEffects.TIPSY,
                    Math.max(duration, tipsy.getDuration()), newAmp, false, false));
        }
    }
}
