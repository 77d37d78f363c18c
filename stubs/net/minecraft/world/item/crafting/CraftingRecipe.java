// Stand-in for net.minecraft.world.item.crafting.CraftingRecipe (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends Recipe<CraftingInput> {
    CraftingBookCategory category();

    @Override default RecipeType<?> getType() { return RecipeType.CRAFTING; }
}
