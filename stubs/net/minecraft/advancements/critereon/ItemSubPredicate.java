// Stand-in for net.minecraft.advancements.critereon.ItemSubPredicate (not served here): plain behaviour for this mod's calls only.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;

public interface ItemSubPredicate {
    boolean matches(ItemStack stack);

    record Type<T extends ItemSubPredicate>(Codec<T> codec) {}
}
