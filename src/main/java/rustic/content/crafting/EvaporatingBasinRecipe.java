/*
 * Describes an evaporating basin recipe: a fluid, with an amount, turns into an item. matches
 * never accepts an input, so the fluid is compared with matchesFluid, which looks only at the
 * fluid type, while getAmount gives the quantity needed. The nested Serializer loads the fluid and
 * result item as required fields and syncs them through the same getters and constructor.
 */
package rustic.content.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.content.blocks.RusticMachineBlocks;
import rustic.registry.RusticRegistries;

public class EvaporatingBasinRecipe implements Recipe<RecipeInput> {
    private final FluidStack fluid;
    private final ItemStack result;

    public EvaporatingBasinRecipe(FluidStack fluid,
                               ItemStack result) {
        this.fluid = fluid;
        this.result = result;
    }

    public FluidStack getInput() {
        return fluid.copy();
    }

    /**
     * Reads the amount straight from the stored stack, so no copy is made just to get a number.
     */
    public int getAmount() {
        return fluid.getAmount();
    }

    public ItemStack getOutput() {
        return result.copy();
    }

    /**
     * Compares only the fluid, not the amount: a tank holding 10 of the right fluid matches a
     * recipe needing 1000, so callers must also check getAmount. A null stack returns false.
     */
    public boolean matchesFluid(FluidStack fs) {
        return fs != null && fs.getFluid() == fluid.getFluid();
    }

    @Override
    public boolean matches(RecipeInput input, Level level) {
        // Never matches through the item input lookup, so the basin finds these recipes by fluid
        // (getInput, matchesFluid) instead.
        return false;
    }

    @Override
    public ItemStack assemble(RecipeInput input, HolderLookup.Provider registries) {
        // Each call returns a fresh copy, so the output can be inserted or changed without
        // altering the recipe.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public boolean isSpecial() {
        // A machine recipe: kept out of the recipe book, which has no category for it.
        return true;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return RusticRegistries.EVAPORATING_BASIN_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return RusticRegistries.EVAPORATING_BASIN_TYPE.get();
    }

    @Override
    public ItemStack getToastSymbol() {
        return new ItemStack(RusticMachineBlocks.EVAPORATING_BASIN.get());
    }

    public static class Serializer implements RecipeSerializer<EvaporatingBasinRecipe> {
        /**
         * Both fields use fieldOf and so are required; data missing input or output fails to
         * decode.
         */
        private static final MapCodec<EvaporatingBasinRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                FluidStack.CODEC.fieldOf("input").forGetter(EvaporatingBasinRecipe::getInput),
                ItemStack.CODEC.fieldOf("output").forGetter(EvaporatingBasinRecipe::getOutput)
        ).apply(inst, EvaporatingBasinRecipe::new));
        // Order is fluid, then result item, in both directions.
        private static final StreamCodec<RegistryFriendlyByteBuf, EvaporatingBasinRecipe> STREAM_CODEC = StreamCodec.composite(
                FluidStack.STREAM_CODEC, EvaporatingBasinRecipe::getInput,
                ItemStack.STREAM_CODEC, EvaporatingBasinRecipe::getOutput,
                EvaporatingBasinRecipe::new);

        @Override
        public MapCodec<EvaporatingBasinRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, EvaporatingBasinRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
