// Stand-in for net.minecraft.world.item.DoubleHighBlockItem (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class DoubleHighBlockItem extends BlockItem {
    /**
     * Unlike the real item, the space above is left untouched.
     */
    public DoubleHighBlockItem(Block block, Item.Properties properties) { super(block, properties); }
}
