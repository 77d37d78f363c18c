// Stand-in for net.minecraft.world.level.ItemLike (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
