// Stand-in for com.blamejared.crafttweaker.api.item.IItemStack (not served here): plain behaviour for this mod's calls only.
package com.blamejared.crafttweaker.api.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import com.blamejared.crafttweaker.api.ingredient.IIngredient;

public interface IItemStack extends IIngredient {
    ItemStack getInternal();
    @Override default Ingredient asVanillaIngredient() { return getInternal().isEmpty() ? Ingredient.EMPTY : Ingredient.of(getInternal()); }
    @Override default boolean isEmpty() { return getInternal().isEmpty(); }

    // What a script's item bracket gives.
    static IItemStack of(ItemStack stack) { return () -> stack; }
}
