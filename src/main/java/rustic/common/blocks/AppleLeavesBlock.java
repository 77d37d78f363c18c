package rustic.common.blocks;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AppleLeavesBlock extends LeavesBlock {

    /**
     * Only forwards the properties; all behaviour comes from the vanilla leaves block.
     */
    public AppleLeavesBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
