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

import rustic.registry.RusticRegistries;

/**
 * Brewing barrel recipe: the input fluid ferments into the output fluid, input amount to output
 * amount. The barrel finds it by the input fluid and decides the quality of the brew itself.
 */
public class BrewingBarrelRecipe implements Recipe<RecipeInput> {

	private final FluidStack input;
	private final FluidStack output;

	public BrewingBarrelRecipe(FluidStack input, FluidStack output) {
		this.input = input;
		this.output = output;
	}

	/**
	 * Returns a copy each time, and the codecs read the stored input through this getter.
	 */
	public FluidStack getInput() {
		// Copies, so callers can drain or alter the stack without changing the recipe.
		return input.copy();
	}

	/**
	 * Copied for the same reason as getInput; the codecs also read the output through it.
	 */
	public FluidStack getOutputFluid() {
		return output.copy();
	}

	@Override
	public boolean matches(RecipeInput recipeInput, Level world) {
		// Never matches through the item input lookup; the barrel tests its input tank against
		// getInput instead.
		return false;
	}

	@Override
	public ItemStack assemble(RecipeInput recipeInput, HolderLookup.Provider provider) {
		// The product is a fluid, so the item result is always empty.
		return ItemStack.EMPTY;
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider provider) {
		// Empty for the same reason as assemble.
		return ItemStack.EMPTY;
	}

	@Override
	public boolean canCraftInDimensions(int x, int y) {
		return true;
	}

	@Override
	public boolean isSpecial() {
		// A machine recipe: kept out of the recipe book, which has no category for it.
		return true;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return RusticRegistries.BREWING_BARREL_SERIALIZER.get();
	}

	@Override
	public RecipeType<?> getType() {
		return RusticRegistries.BREWING_BARREL_TYPE.get();
	}

	/**
	 * Both fields are required fluid stacks in the order input, output. The stream codec writes
	 * and reads them in that same order.
	 */
	public static class Serializer implements RecipeSerializer<BrewingBarrelRecipe> {
		private static final MapCodec<BrewingBarrelRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
				FluidStack.CODEC.fieldOf("input").forGetter(BrewingBarrelRecipe::getInput),
				FluidStack.CODEC.fieldOf("output").forGetter(BrewingBarrelRecipe::getOutputFluid)
		).apply(inst, BrewingBarrelRecipe::new));
		/**
		 * composite passes the decoded values to the constructor in the listed order, input first.
		 */
		private static final StreamCodec<RegistryFriendlyByteBuf, BrewingBarrelRecipe> STREAM_CODEC = StreamCodec.composite(
				FluidStack.STREAM_CODEC, BrewingBarrelRecipe::getInput,
				FluidStack.STREAM_CODEC, BrewingBarrelRecipe::getOutputFluid,
				BrewingBarrelRecipe::new);

		@Override
		public MapCodec<BrewingBarrelRecipe> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, BrewingBarrelRecipe> streamCodec() {
			return STREAM_CODEC;
		}
	}
}
