// Stand-in for net.minecraft.world.item.crafting.Recipe (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Minecraft's Recipe also has defaults such as showNotification and isIncomplete, which are not
 * defined here.
 */
public interface Recipe<T extends RecipeInput> {
    Codec<Recipe<?>> CODEC = BuiltInRegistries.RECIPE_SERIALIZER.byNameCodec().dispatch("type", Recipe::getSerializer, RecipeSerializer::codec);

    boolean matches(T input, Level level);
    ItemStack assemble(T input, HolderLookup.Provider registries);
    boolean canCraftInDimensions(int width, int height);
    ItemStack getResultItem(HolderLookup.Provider registries);
    RecipeSerializer<?> getSerializer();
    RecipeType<?> getType();

    default NonNullList<ItemStack> getRemainingItems(T input) {
        NonNullList<ItemStack> left = NonNullList.withSize(input.size(), ItemStack.EMPTY);
        for (int i = 0; i < left.size(); i++) {
            Item item = input.getItem(i).getItem();
            if (item.hasCraftingRemainingItem()) left.set(i, new ItemStack(item.getCraftingRemainingItem()));
        }
        return left;
    }
    default NonNullList<Ingredient> getIngredients() { return NonNullList.create(); }
    default boolean isSpecial() { return false; }
    default String getGroup() { return ""; }
    // The host's toast shows a crafting table here; no toasts are drawn in this stand-in.
    default ItemStack getToastSymbol() { return ItemStack.EMPTY; }
}
