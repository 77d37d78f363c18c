/*
 * Leaves block that adds nothing to vanilla LeavesBlock; all behaviour comes from it and the given
 * properties.
 */
package rustic.content.blocks;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockLeavesApple extends LeavesBlock {

    public BlockLeavesApple(BlockBehaviour.Properties props) {
        super(props);
    }
}
