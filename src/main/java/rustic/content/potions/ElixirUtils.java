/*
 * Reads and writes two item data components: a list of elixir effects and a single vanta oil
 * effect. Reads drop null or unbound entries. A vanta effect is kept only with a bound effect, a
 * duration of at least 1 and a non-negative amplifier; setting an invalid one removes the
 * component. The item color comes from the first valid elixir effect. The vanta helpers split a
 * duration into hits of 300 ticks, with a final hit taking everything up to 400.
 */
package rustic.content.potions;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

import rustic.content.fluids.RusticDataComponents;

public final class ElixirUtils {
    /**
     * Color returned when a stack has no valid elixir effects.
     */
    public static final int NO_EFFECTS_COLOR = 0xf800f8;
    public static final int VANTA_OIL_EFFECT_DURATION = 300;
    public static final int VANTA_OIL_EFFECT_MAX_DURATION = 400;

    @Nullable
    public static MobEffect getEffectById(ResourceLocation id) {
        // Marked nullable, so callers must handle an id that is not registered.
        return BuiltInRegistries.MOB_EFFECT.get(id);
    }

    public static List<MobEffectInstance> getEffects(ItemStack stack) {
        // A new mutable list is returned even for an empty stack or a missing component, so
        // addEffect can append to it.
        List<MobEffectInstance> effects = new ArrayList<>();
        if (stack.isEmpty()) {
            return effects;
        }

        List<MobEffectInstance> itemEffects = stack.get(RusticDataComponents.ELIXIR_EFFECTS.get());
        if (itemEffects == null) {
            return effects;
        }

        for (MobEffectInstance itemEffect : itemEffects) {
            if (itemEffect != null && itemEffect.getEffect().isBound()) {
                effects.add(itemEffect);
            }
        }

        return effects;
    }

    public static void addEffect(@Nullable MobEffectInstance effect, ItemStack stack) {
        if (stack.isEmpty() || effect == null) {
            return;
        }

        // Works on the filtered copy, so adding also drops invalid entries that were stored;
        // duplicates are not merged, so the same effect added twice is listed twice.
        List<MobEffectInstance> effects = getEffects(stack);
        effects.add(effect);
        stack.set(RusticDataComponents.ELIXIR_EFFECTS.get(), effects);
    }

    public static int getColor(ItemStack stack) {
        List<MobEffectInstance> effects = getEffects(stack);
        if (effects.isEmpty()) {
            return NO_EFFECTS_COLOR;
        }

        // Only the first valid effect decides the color; later effects are ignored.
        return effects.get(0).getEffect().value().getColor();
    }

    public static int getTint(ItemStack stack, int layerIndex) {
        // Layer 0 gets the effect color and every other layer white; opaque forces full alpha on
        // both.
        return FastColor.ARGB32.opaque(layerIndex == 0 ? getColor(stack) : 0x00ffffff);
    }

    @Nullable
    public static MobEffectInstance getVantaOilEffect(ItemStack stack) {
        if (stack.isEmpty()) {
            return null;
        }

        // An invalid stored value reads as null instead of being returned.
        return validateVantaEffect(stack.get(RusticDataComponents.VANTA_OIL.get()));
    }

    public static ItemStack setVantaOilEffect(ItemStack stack, @Nullable MobEffectInstance effect) {
        if (stack.isEmpty()) {
            return stack;
        }

        MobEffectInstance validatedEffect = validateVantaEffect(effect);
        if (validatedEffect == null) {
            // A null or invalid effect clears the component instead of being stored.
            stack.remove(RusticDataComponents.VANTA_OIL.get());
        } else {
            stack.set(RusticDataComponents.VANTA_OIL.get(), validatedEffect);
        }
        return stack;
    }

    @Nullable
    private static MobEffectInstance validateVantaEffect(@Nullable MobEffectInstance effect) {
        if (effect == null
                || !effect.getEffect().isBound()
                || effect.getDuration() < 1
                || effect.getAmplifier() < 0) {
            return null;
        }

        return effect;
    }

    public static int getRemainingVantaUses(MobEffectInstance effectInstance) {
        int duration = effectInstance.getDuration();
        // Zero or negative durations leave no uses.
        if (duration <= 0) {
            return 0;
        }
        // For an instantaneous effect the duration itself is the use count.
        if (effectInstance.getEffect().value().isInstantenous()) {
            return duration;
        }

        int uses = duration / VANTA_OIL_EFFECT_DURATION;
        int remainderDuration = duration % VANTA_OIL_EFFECT_DURATION;
        // A remainder above 100 (400 % 300) is one more hit, e.g. 800 gives 2+1 = 3, while 700
        // gives 2 (300, then 400 in one hit) and 400 gives 1; anything below 300 always gives 1.
        if (remainderDuration > VANTA_OIL_EFFECT_MAX_DURATION % VANTA_OIL_EFFECT_DURATION || uses == 0) {
            uses++;
        }
        return uses;
    }

    public static int getNextVantaHitDuration(int effectDuration) {
        // While more than 400 ticks remain a hit takes 300, otherwise it takes all that is left;
        // e.g. 500 gives a hit of 300, then one of 200.
        return effectDuration > VANTA_OIL_EFFECT_MAX_DURATION ? VANTA_OIL_EFFECT_DURATION : effectDuration;
    }

    private ElixirUtils() {}
}
