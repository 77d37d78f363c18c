package rustic.content.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.registry.RusticRegistries;

/**
 * Condenser recipe: the fluid (water) and a bottle, together with the ingredients and, on the
 * advanced condenser, an optional modifier, give the result (an elixir) after {@code time} ticks.
 * Only the advanced condenser runs recipes marked advanced.
 */
public class CondenserRecipe implements Recipe<RecipeInput> {

	private final boolean advanced;
	/**
	 * Holds Ingredient.EMPTY when there is no modifier, never some other empty ingredient.
	 */
	private final Ingredient modifier;
	private final NonNullList<Ingredient> ingredients;
	private final FluidStack fluid;
	private final ItemStack bottle;
	private final ItemStack result;
	/**
	 * Crafting time in ticks. It is sent over the network as a VarInt.
	 */
	private final int time;

	public CondenserRecipe(boolean advanced, Ingredient modifier, List<Ingredient> ingredients, FluidStack fluid,
						   ItemStack bottle, ItemStack result, int time) {
		this.advanced = advanced;
		// Any empty modifier becomes Ingredient.EMPTY, the one value that means "no modifier".
		this.modifier = modifier.isEmpty() ? Ingredient.EMPTY : modifier;
		// toArray copies the elements, so later changes to the caller's list do not reach the
		// recipe. The resulting list is fixed in size and rejects null elements.
		this.ingredients = NonNullList.of(Ingredient.EMPTY, ingredients.toArray(new Ingredient[0]));
		this.fluid = fluid;
		this.bottle = bottle;
		this.result = result;
		this.time = time;
	}

	public boolean isAdvanced() {
		return advanced;
	}

	public Ingredient getModifier() {
		return modifier;
	}

	/**
	 * The item ingredients, without the modifier.
	 */
	@Override
	public NonNullList<Ingredient> getIngredients() {
		return ingredients;
	}

	public FluidStack getFluid() {
		// Copies, so callers can drain or alter the stack without changing the recipe.
		return fluid.copy();
	}

	public ItemStack getBottle() {
		// Copied so callers cannot change the stored bottle stack.
		return bottle.copy();
	}

	public int getTime() {
		return time;
	}

	@Override
	public boolean matches(RecipeInput recipeInput, Level world) {
		// Never matches through the item input lookup; the condenser tests its tank and slots
		// against the getters instead.
		return false;
	}

	@Override
	public ItemStack assemble(RecipeInput recipeInput, HolderLookup.Provider provider) {
		return result.copy();
	}

	/**
	 * Does not read the provider, so callers may pass null.
	 */
	@Override
	public ItemStack getResultItem(HolderLookup.Provider provider) {
		return result.copy();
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
		return RusticRegistries.CONDENSER_SERIALIZER.get();
	}

	@Override
	public RecipeType<?> getType() {
		return RusticRegistries.CONDENSER_TYPE.get();
	}

	public static class Serializer implements RecipeSerializer<CondenserRecipe> {
		/**
		 * A missing modifier reads as Ingredient.EMPTY, and Ingredient.EMPTY is left out when written.
		 */
		private static final MapCodec<CondenserRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
				Codec.BOOL.fieldOf("advanced").forGetter(CondenserRecipe::isAdvanced),
				Ingredient.CODEC.optionalFieldOf("modifier", Ingredient.EMPTY).forGetter(CondenserRecipe::getModifier),
				Ingredient.CODEC_NONEMPTY.listOf().fieldOf("ingredients").forGetter(CondenserRecipe::getIngredients),
				FluidStack.CODEC.fieldOf("fluid").forGetter(CondenserRecipe::getFluid),
				ItemStack.CODEC.fieldOf("bottle").forGetter(CondenserRecipe::getBottle),
				ItemStack.CODEC.fieldOf("result").forGetter(r -> r.result),
				Codec.INT.fieldOf("time").forGetter(CondenserRecipe::getTime)
		).apply(inst, CondenserRecipe::new));
		/**
		 * Decodes to a plain List, which the constructor copies into its own NonNullList.
		 */
		private static final StreamCodec<RegistryFriendlyByteBuf, List<Ingredient>> INGREDIENTS_STREAM_CODEC =
				Ingredient.CONTENTS_STREAM_CODEC.apply(ByteBufCodecs.list());
		/**
		 * Seven fields are more than StreamCodec.composite takes, so the fields are written by hand;
		 * the constructor reads them back in the same order.
		 */
		private static final StreamCodec<RegistryFriendlyByteBuf, CondenserRecipe> STREAM_CODEC = StreamCodec.of(
				(buffer, recipe) -> {
					// Field order here must match the argument order of the reader below:
					// advanced, modifier, ingredients, fluid, bottle, result, time.
					buffer.writeBoolean(recipe.advanced);
					Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, recipe.modifier);
					INGREDIENTS_STREAM_CODEC.encode(buffer, recipe.ingredients);
					FluidStack.STREAM_CODEC.encode(buffer, recipe.fluid);
					// ItemStack.STREAM_CODEC does not accept empty stacks, so bottle and result
					// must be non-empty to be sent.
					ItemStack.STREAM_CODEC.encode(buffer, recipe.bottle);
					ItemStack.STREAM_CODEC.encode(buffer, recipe.result);
					// VarInt keeps small tick counts short; 200 ticks takes two bytes. The reader
					// must use readVarInt to match.
					buffer.writeVarInt(recipe.time);
				},
				buffer -> new CondenserRecipe(buffer.readBoolean(), Ingredient.CONTENTS_STREAM_CODEC.decode(buffer),
						INGREDIENTS_STREAM_CODEC.decode(buffer), FluidStack.STREAM_CODEC.decode(buffer),
						ItemStack.STREAM_CODEC.decode(buffer), ItemStack.STREAM_CODEC.decode(buffer), buffer.readVarInt())
		);

		@Override
		public MapCodec<CondenserRecipe> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, CondenserRecipe> streamCodec() {
			return STREAM_CODEC;
		}
	}
}
