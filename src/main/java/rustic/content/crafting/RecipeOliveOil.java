package rustic.content.crafting;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.config.RusticConfig;
import rustic.content.fluids.RusticDataComponents;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.ItemFluidBottle;
import rustic.content.items.RusticItems;
import rustic.registry.RusticRegistries;

/**
 * Olive-oiling: combine a bottle holding olive oil with one food item to apply the
 * Olive Oiled component. Whether a given food is oil-able is governed by the
 * Olive Oil blacklist/whitelist config options:
 * <ul>
 *   <li>Blacklist mode: any edible food except the listed ones can be oiled.</li>
 *   <li>Whitelist mode: only the listed foods can be oiled.</li>
 * </ul>
 */
public class RecipeOliveOil implements CraftingRecipe {

	@Override
	public boolean matches(CraftingInput craftingInput, Level world) {
		if (!RusticConfig.ENABLE_OLIVE_OILING.get()) return false;

		ItemStack oileable = ItemStack.EMPTY, oil = ItemStack.EMPTY;

		int stacks = 0;
		for (int i = 0; i < craftingInput.size(); i++) {
			ItemStack stack = craftingInput.getItem(i);
			if (!stack.isEmpty()) {
				stacks++;
				if (isOliveOilBottle(stack)) {
					// A second oil bottle or a second food makes the whole grid fail, so only one
					// item is ever oiled per craft.
					if (!oil.isEmpty()) return false;
					oil = stack;
				}
				else if (isOileableFood(stack)) {
					if (!oileable.isEmpty()) return false;
					oileable = stack;
				}
				else return false;
			}
		}
		// Exactly one oil bottle and one oileable food; any other non-empty item was already
		// rejected in the loop, so the count check only guards against an empty grid.
		return stacks == 2 && !oileable.isEmpty() && !oil.isEmpty();

	}

	@Override
	public ItemStack assemble(CraftingInput craftingInput, HolderLookup.Provider provider) {
		for (int i = 0; i < craftingInput.size(); i++) {
			ItemStack stack = craftingInput.getItem(i);
			// Runs without the config check, relying on matches having passed; the oil bottle is
			// skipped because a fluid bottle is not expected to carry the food component.
			if (!stack.isEmpty() && isOileableFood(stack)) {
				// Only one item is oiled even if the food slot holds a stack; the rest stay in the
				// grid.
				ItemStack result = stack.copyWithCount(1);
				result.set(RusticDataComponents.OILED.get(), true);
				return result;
			}
		}
		return ItemStack.EMPTY;
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider provider) {
		// The output depends on the input stack, so no fixed result is shown in the recipe book.
		return ItemStack.EMPTY;
	}

	@Override
	public boolean canCraftInDimensions(int x, int y) {
		return x <= 3 && y <= 3;
	}

	@Override
	public boolean isSpecial() {
		return true;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return RusticRegistries.OLIVE_OIL_SERIALIZER.get();
	}

	@Override
	public CraftingBookCategory category() {
		return CraftingBookCategory.MISC;
	}

	private static boolean isOliveOilBottle(ItemStack stack) {
		if (!stack.is(RusticItems.FLUID_BOTTLE.get())) return false;
		FluidStack content = ItemFluidBottle.getFluidContent(stack);
		return content.getFluid() == RusticFluids.OLIVE_OIL.get();
	}

	/**
	 * Applies the "food" half of the blacklist/whitelist rule. The item must be edible, not
	 * already oiled, and ((on the list) == (use whitelist)). Vanilla foods and modded
	 * foods can both be blocked or allowed by this config.
	 */
	private static boolean isOileableFood(ItemStack stack) {
		// An already oiled food is rejected, so oiling cannot be repeated on the same item.
		if (!stack.has(DataComponents.FOOD) || stack.has(RusticDataComponents.OILED.get())) return false;
		String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();

		boolean onList = false;
		for (String foodId : RusticConfig.OLIVE_OIL_BLACKLIST.get()) {
			if (foodId.equals(id)) {
				onList = true;
				break;
			}
		}
		// In whitelist mode only listed ids pass; in blacklist mode only unlisted ones pass. An
		// empty list allows every food in blacklist mode and none in whitelist mode.
		return RusticConfig.OLIVE_OIL_USE_WHITELIST.get() == onList;
	}

	public static class Serializer implements RecipeSerializer<RecipeOliveOil> {
		private static final RecipeOliveOil INSTANCE = new RecipeOliveOil();
		/**
		 * The recipe carries no data, so both codecs always yield the same shared instance.
		 */
		private static final MapCodec<RecipeOliveOil> CODEC = MapCodec.unit(INSTANCE);
		private static final StreamCodec<RegistryFriendlyByteBuf, RecipeOliveOil> STREAM_CODEC = StreamCodec.unit(INSTANCE);

		@Override
		public MapCodec<RecipeOliveOil> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, RecipeOliveOil> streamCodec() {
			return STREAM_CODEC;
		}
	}
}
