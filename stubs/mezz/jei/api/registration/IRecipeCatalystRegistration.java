// Stand-in for mezz.jei.api.registration.IRecipeCatalystRegistration (not served here): plain behaviour for this mod's calls only.
package mezz.jei.api.registration;

import net.minecraft.world.level.ItemLike;

import mezz.jei.api.recipe.RecipeType;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(ItemLike item, RecipeType<?>... types);
}
