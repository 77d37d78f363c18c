/*
 * Describes a crushing tub recipe: one item ingredient yields a fluid and an optional item
 * byproduct. matches tests the single input item, assemble and getResultItem both hand out the
 * byproduct, and machine code reads the fluid through getFluid. The nested Serializer builds
 * recipes from data with CODEC and syncs them with STREAM_CODEC. Both codecs are made from the
 * same three getters and the three-argument constructor, so their field order must follow the
 * constructor's parameters.
 */
package rustic.content.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.content.blocks.RusticMachineBlocks;
import rustic.registry.RusticRegistries;

public class CrushingTubRecipe implements Recipe<SingleRecipeInput> {
    private final Ingredient ingredient;
    private final FluidStack result;
    private final ItemStack byproduct;

    public CrushingTubRecipe(Ingredient ingredient,
                             FluidStack result,
                             ItemStack byproduct) {
        this.ingredient = ingredient;
        this.result = result;
        this.byproduct = byproduct;
    }

    public Ingredient getInput() {
        return ingredient;
    }

    /**
     * Returns a copy, so a tank can be filled from it without changing the stored result; the
     * codecs also read through this getter.
     */
    public FluidStack getFluid() {
        return result.copy();
    }

    public ItemStack getByproduct() {
        return byproduct.copy();
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        // Only the single input item is tested against the ingredient.
        return ingredient.test(input.item());
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        // The byproduct is ItemStack.EMPTY when the data left it out, so callers get an empty
        // stack, not an item, for such recipes.
        return byproduct.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return byproduct.copy();
    }

    @Override
    public boolean isSpecial() {
        // A machine recipe: kept out of the recipe book, which has no category for it.
        return true;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return RusticRegistries.CRUSHING_TUB_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return RusticRegistries.CRUSHING_TUB_TYPE.get();
    }

    @Override
    public ItemStack getToastSymbol() {
        return new ItemStack(RusticMachineBlocks.CRUSHING_TUB.get());
    }

    public static class Serializer implements RecipeSerializer<CrushingTubRecipe> {
        /**
         * Input and fluid are required; a missing byproduct reads as the empty stack and an empty
         * byproduct is left out when written.
         */
        private static final MapCodec<CrushingTubRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("input").forGetter(CrushingTubRecipe::getInput),
                FluidStack.CODEC.fieldOf("fluid").forGetter(CrushingTubRecipe::getFluid),
                ItemStack.OPTIONAL_CODEC.optionalFieldOf("byproduct", ItemStack.EMPTY).forGetter(CrushingTubRecipe::getByproduct)
        ).apply(inst, CrushingTubRecipe::new));
        /**
         * Unlike CODEC, which leaves an empty byproduct out, this always encodes all three values
         * in the order ingredient, fluid, byproduct, with an empty byproduct still written through
         * the optional stack codec.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, CrushingTubRecipe> STREAM_CODEC = StreamCodec.composite(
                Ingredient.CONTENTS_STREAM_CODEC, CrushingTubRecipe::getInput,
                FluidStack.STREAM_CODEC, CrushingTubRecipe::getFluid,
                ItemStack.OPTIONAL_STREAM_CODEC, CrushingTubRecipe::getByproduct,
                CrushingTubRecipe::new);

        @Override
        public MapCodec<CrushingTubRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, CrushingTubRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
