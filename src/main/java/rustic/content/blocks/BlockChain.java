package rustic.content.blocks;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Metal chain; its shape, axis and loose end come from BlockRopeBase, climbing from the climbable
 * block tag.
 */
public class BlockChain extends BlockRopeBase {

    /**
     * Forwards the properties; BlockRopeBase sets the default vertical, loose state.
     */
    public BlockChain(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
