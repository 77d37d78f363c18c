/*
 * Plain block with no behaviour beyond what its properties give it.
 */
package rustic.common.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Diagonal clay wall block.
 */
public class ClayWallDiagBlock extends Block {

    public ClayWallDiagBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
