package rustic.common.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BeehiveRusticBlock extends Block {
    /**
     * Only forwards the properties; no behaviour of its own.
     */
    public BeehiveRusticBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
