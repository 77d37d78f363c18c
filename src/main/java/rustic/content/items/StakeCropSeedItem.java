/*
 * Seed item that keeps a supplier of its stake crop block and calls it anew on each getCrop or
 * getCropState, so the crop block is resolved at use time, not at construction.
 */
package rustic.content.items;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

import rustic.content.blocks.StakeCropBlock;

public class StakeCropSeedItem extends Item {

    private final Supplier<? extends StakeCropBlock> crop;

    public StakeCropSeedItem(Properties properties, Supplier<? extends StakeCropBlock> crop) {
        super(properties);
        this.crop = crop;
    }

    public StakeCropBlock getCrop() {
        return crop.get();
    }

    public BlockState getCropState() {
        return crop.get().defaultBlockState();
    }
}
