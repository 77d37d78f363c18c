package rustic.content.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

import rustic.registry.RusticRegistries;

/**
 * Shapeless crafting recipe that gives nothing back from its ingredients: no crafting remainder
 * (empty bucket, glass bottle) is left in the grid, only the result is made.
 */
public class RecipeNonIngredientReturn extends ShapelessRecipe {

	/**
	 * The group is always "" and the category always MISC, which is why the serializer stores
	 * neither. Ingredients are copied into a fixed-size list that rejects nulls.
	 */
	public RecipeNonIngredientReturn(ItemStack result, List<Ingredient> ingredients) {
		super("", CraftingBookCategory.MISC, result, NonNullList.of(Ingredient.EMPTY, ingredients.toArray(new Ingredient[0])));
	}

	@Override
	public NonNullList<ItemStack> getRemainingItems(CraftingInput craftingInput) {
		// Every slot is emptied, e.g. the water bucket of the ale wort recipe leaves no bucket.
		return NonNullList.withSize(craftingInput.size(), ItemStack.EMPTY);
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return RusticRegistries.NON_INGREDIENT_RETURN_SERIALIZER.get();
	}

	public static class Serializer implements RecipeSerializer<RecipeNonIngredientReturn> {
		/**
		 * Group and category are fixed, so only the result and the ingredients are written.
		 */
		private static final MapCodec<RecipeNonIngredientReturn> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
				ItemStack.STRICT_CODEC.fieldOf("result").forGetter(r -> r.getResultItem(null)),
				Ingredient.CODEC_NONEMPTY.listOf().fieldOf("ingredients").forGetter(RecipeNonIngredientReturn::getIngredients)
		).apply(inst, RecipeNonIngredientReturn::new));
		/**
		 * Written as result, then ingredients; composite reads them back in that order into the
		 * constructor.
		 */
		private static final StreamCodec<RegistryFriendlyByteBuf, RecipeNonIngredientReturn> STREAM_CODEC = StreamCodec.composite(
				ItemStack.STREAM_CODEC, r -> r.getResultItem(null),
				Ingredient.CONTENTS_STREAM_CODEC.apply(ByteBufCodecs.list()), RecipeNonIngredientReturn::getIngredients,
				RecipeNonIngredientReturn::new);

		@Override
		public MapCodec<RecipeNonIngredientReturn> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, RecipeNonIngredientReturn> streamCodec() {
			return STREAM_CODEC;
		}
	}
}
