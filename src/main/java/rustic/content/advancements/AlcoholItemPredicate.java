/*
 * Decides whether an item stack holds Rustic liquor that fits an advancement's filter, and is read
 * from advancement JSON through the codec. The stack passes only if it holds fluid, that fluid is
 * a RusticBooze, it matches the optional fluid, and its quality falls in the bounds.
 */
package rustic.content.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.critereon.ItemSubPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.content.fluids.RusticBooze;
import rustic.content.items.ItemFluidBottle;

/**
 * Predicate for advancement criteria that looks at Rustic liquor stored in Rustic bottles.
 * Supports filtering by fluid and optional quality range.
 */
public record AlcoholItemPredicate(Optional<Fluid> fluid, MinMaxBounds.Doubles quality)
        implements ItemSubPredicate {
    /**
     * Both fields are optional in JSON: a missing "fluid" gives an empty Optional, and a missing
     * "quality" becomes ANY, which accepts every quality.
     */
    public static final Codec<AlcoholItemPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.FLUID.byNameCodec().optionalFieldOf("fluid")
                    .forGetter(AlcoholItemPredicate::fluid),
            MinMaxBounds.Doubles.CODEC.optionalFieldOf("quality", MinMaxBounds.Doubles.ANY)
                    .forGetter(AlcoholItemPredicate::quality)
    ).apply(instance, AlcoholItemPredicate::new));
    public static final Type<AlcoholItemPredicate> TYPE = new Type<>(CODEC);

    @Override
    public boolean matches(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }

        // The bottle helper gives back an empty FluidStack for stacks it cannot read, so that case
        // fails here rather than later.
        FluidStack content = ItemFluidBottle.getFluidContent(stack);
        if (content.isEmpty()) {
            return false;
        }

        Fluid contained = content.getFluid();
        // Any fluid that is not a RusticBooze is rejected, even when no fluid filter is set.
        if (!(contained instanceof RusticBooze booze)) {
            return false;
        }

        // Fluids are compared by identity, since registry entries are single instances.
        if (this.fluid.isPresent() && this.fluid.get() != contained) {
            return false;
        }

        // Quality is read from the FluidStack itself, so two bottles of the same booze can give
        // different results.
        return this.quality.matches(booze.getQuality(content));
    }
}
