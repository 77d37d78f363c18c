// Stand-in for com.blamejared.crafttweaker.api.ingredient.IIngredient (not served here): plain behaviour for this mod's calls only.
package com.blamejared.crafttweaker.api.ingredient;

import net.minecraft.world.item.crafting.Ingredient;

public interface IIngredient {
    Ingredient asVanillaIngredient();
    default boolean isEmpty() { return asVanillaIngredient().isEmpty(); }
}
