/*
 * Vanta oil weapon infusion is checked and built by one routine, computeResult, which both matches
 * and assemble call, so the match test and the crafted output always come from the same grid scan.
 * The scan admits exactly one vanta oil bottle, exactly one oil-able weapon, and one or more
 * potion or elixir ingredients whose single effects are all the same type. The result is a
 * one-item copy of the weapon with the combined effect written through ElixirUtils. The serializer
 * carries no data and always yields one shared instance.
 */
package rustic.content.crafting;

import com.mojang.serialization.MapCodec;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.Rustic;
import rustic.config.RusticConfig;
import rustic.content.fluids.RusticFluids;
import rustic.content.items.ItemFluidBottle;
import rustic.content.items.RusticItems;
import rustic.content.potions.ElixirUtils;
import rustic.registry.RusticRegistries;

/**
 * Special recipe for infusing vanta oil onto a weapon together with one or more
 * "ingredients". Each ingredient is either a vanilla potion or an elixir with a single effect.
 * The weapon must have no effect, or already hold a vanta oil effect of the SAME type the
 * ingredient carries, which the ingredient stacks onto. Several matching ingredients combine:
 * durations add, amplifiers take the lowest non-negative value.
 */
public class RecipeVantaOil implements CraftingRecipe {

	@Override
	public boolean matches(CraftingInput craftingInput, Level world) {
		// Any grid that computeResult rejects returns EMPTY, so a non-empty result is the whole
		// match condition.
		return !computeResult(craftingInput).isEmpty();
	}

	@Override
	public ItemStack assemble(CraftingInput craftingInput, HolderLookup.Provider provider) {
		return computeResult(craftingInput);
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider provider) {
		// The output depends on the grid contents, so no fixed preview result exists.
		return ItemStack.EMPTY;
	}

	@Override
	public boolean canCraftInDimensions(int x, int y) {
		// The smallest valid layout needs three items (bottle, weapon, ingredient), so it also
		// fits a 2x2 grid.
		return x <= 3 && y <= 3;
	}

	@Override
	public boolean isSpecial() {
		return true;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return RusticRegistries.VANTA_OIL_SERIALIZER.get();
	}

	@Override
	public CraftingBookCategory category() {
		return CraftingBookCategory.MISC;
	}

	/**
	 * Returns EMPTY on the first rule broken: a second bottle, a second weapon, an effect type
	 * that differs from the first one seen, or any item that is none of the three kinds.
	 */
	private ItemStack computeResult(CraftingInput craftingInput) {
		ItemStack weapon = ItemStack.EMPTY;
		ItemStack oil = ItemStack.EMPTY;
		// Stays null until the first ingredient is read; that ingredient fixes the effect type
		// every later ingredient and any existing weapon effect must equal.
		Holder<MobEffect> ingEffect = null;
		int amplifier = 0;
		int duration = 0;
		// Slots are read in grid order, so the weapon can come before or after the ingredients;
		// the type clash is therefore checked in both branches.
		MobEffectInstance weaponEffect = null;

		for (int i = 0; i < craftingInput.size(); i++) {
			ItemStack stack = craftingInput.getItem(i);
			if (stack.isEmpty()) continue;

			if (isVantaOilBottle(stack)) {
				if (!oil.isEmpty()) return ItemStack.EMPTY;
				oil = stack;
				continue;
			}
			MobEffectInstance ingredientEffect = getIngredientEffect(stack);
			if (ingredientEffect != null) {
				Holder<MobEffect> contentEffect = ingredientEffect.getEffect();
				if (ingEffect == null) {
					ingEffect = contentEffect;
					amplifier = ingredientEffect.getAmplifier();
					// Instant effects count one tick each and other effects at least one, so a
					// zero duration still adds time; for example, ingredients of 3600 and 1800
					// ticks give 5400.
					duration = contentEffect.value().isInstantenous() ? 1 : Math.max(ingredientEffect.getDuration(), 1);
					// Only stacks onto a weapon already holding the same type of vanta oil
					if (weaponEffect != null && !weaponEffect.getEffect().equals(ingEffect)) return ItemStack.EMPTY;
				}
				else {
					if (!ingEffect.equals(contentEffect)) return ItemStack.EMPTY;
					// Negative amplifiers are ignored; otherwise the lowest amplifier is kept
					if (ingredientEffect.getAmplifier() >= 0 && ingredientEffect.getAmplifier() < amplifier) amplifier = ingredientEffect.getAmplifier();
					duration += contentEffect.value().isInstantenous() ? 1 : Math.max(ingredientEffect.getDuration(), 1);
				}
			}
			else {
				// Potions or elixirs with zero or several effects also arrive here and only pass
				// if they are whitelisted weapons.
				if (!isVantaOilableWeapon(stack)) return ItemStack.EMPTY;
				if (!weapon.isEmpty()) return ItemStack.EMPTY;
				weapon = stack;
				weaponEffect = ElixirUtils.getVantaOilEffect(weapon);
				// A weapon carrying a different vanta oil effect than the ingredients
				if (weaponEffect != null && ingEffect != null && !weaponEffect.getEffect().equals(ingEffect)) return ItemStack.EMPTY;
			}
		}

		if (weapon.isEmpty() || oil.isEmpty() || ingEffect == null) return ItemStack.EMPTY;

		// Add remaining time on the existing effect
		if (weaponEffect != null) {
			// A negative remaining time adds nothing; for example, 1200 ticks left plus 5400 from
			// ingredients gives 6600.
			duration += Math.max(weaponEffect.getDuration(), 0);
			if (weaponEffect.getAmplifier() >= 0 && weaponEffect.getAmplifier() < amplifier) amplifier = weaponEffect.getAmplifier();
		}
		// Copying keeps the grid stack unchanged and forces the result count to 1.
		ItemStack result = weapon.copyWithCount(1);
		ElixirUtils.setVantaOilEffect(result, new MobEffectInstance(ingEffect, duration, amplifier));
		return result;
	}

	public static boolean isVantaOilBottle(ItemStack stack) {
		if (!stack.is(RusticItems.FLUID_BOTTLE.get())) return false;
		FluidStack content = ItemFluidBottle.getFluidContent(stack);
		return content.getFluid() == RusticFluids.VANTA_OIL.get();
	}

	public static boolean isVantaOilableWeapon(ItemStack stack) {
		if (stack.isEmpty()) return false;
		Item item = stack.getItem();
		// Swords and axes are always oil-able, regardless of the whitelist
		if (item instanceof SwordItem || item instanceof AxeItem) return true;
		String id = BuiltInRegistries.ITEM.getKey(item).toString();

		// Whitelist entries are item ids, or item tag ids prefixed with '#'
		for (String whitelistedItem : RusticConfig.VANTA_OIL_WHITELIST.get()) {
			// An entry with a bad tag id is logged and skipped on every check, not removed from
			// the config.
			if (whitelistedItem.startsWith("#")) {
				ResourceLocation tagId = ResourceLocation.tryParse(whitelistedItem.substring(1));
				if (tagId == null) {
					Rustic.LOGGER.warn("Vanta oil whitelist entry '{}' is not a valid item tag id; ignoring it", whitelistedItem);
				} else if (stack.is(TagKey.create(Registries.ITEM, tagId))) {
					return true;
				}
			} else if (whitelistedItem.equals(id)) {
				return true;
			}
		}

		// Non-sword, non-axe items that match no whitelist entry are not oil-able.
		return false;
	}

	@Nullable
	public static MobEffectInstance getIngredientEffect(ItemStack stack) {
		Item item = stack.getItem();
		// Only these three potion items are read; other items that hold potion contents are not
		// treated as ingredients.
		if (item == Items.POTION || item == Items.SPLASH_POTION || item == Items.LINGERING_POTION) {
			PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
			if (contents != null) {
				MobEffectInstance single = null;
				int count = 0;
				// Counting stops at two, since only whether there is exactly one effect matters.
				for (MobEffectInstance effect : contents.getAllEffects()) {
					single = effect;
					count++;
					if (count > 1) break;
				}
				if (count == 1) return single;
			}
		}
		else if (item == RusticItems.ELIXIR.get()) {
			List<MobEffectInstance> effects = ElixirUtils.getEffects(stack);
			if (effects.size() == 1) return effects.get(0);
		}
		return null;
	}

	public static class Serializer implements RecipeSerializer<RecipeVantaOil> {
		/**
		 * Both codecs are unit codecs, so nothing is read or written and every decoded recipe is
		 * this same stateless instance.
		 */
		private static final RecipeVantaOil INSTANCE = new RecipeVantaOil();
		private static final MapCodec<RecipeVantaOil> CODEC = MapCodec.unit(INSTANCE);
		private static final StreamCodec<RegistryFriendlyByteBuf, RecipeVantaOil> STREAM_CODEC = StreamCodec.unit(INSTANCE);

		@Override
		public MapCodec<RecipeVantaOil> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, RecipeVantaOil> streamCodec() {
			return STREAM_CODEC;
		}
	}
}
