// Stand-in for net.minecraft.world.item.crafting.RecipeHolder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

/**
 * Holders are equal by id and value here; the game compares ids only.
 */
public record RecipeHolder<T extends Recipe<?>>(ResourceLocation id, T value) {}
