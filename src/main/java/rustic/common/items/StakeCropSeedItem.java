/*
 * A seed item tied to a block, built from a supplier of that block.
 */
package rustic.common.items;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.block.Block;

public class StakeCropSeedItem extends ItemNameBlockItem {
    public StakeCropSeedItem(Supplier<? extends Block> block, Properties props) {
        // The supplier is read right away in the constructor, so the block must already be
        // obtainable when this item is built.
        super(block.get(), props);
    }

}
