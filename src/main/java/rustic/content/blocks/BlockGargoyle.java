package rustic.content.blocks;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Block that stores a horizontal facing chosen at placement; BlockRotatable faces it back at the
 * placer.
 */
public class BlockGargoyle extends BlockRotatable {

    /**
     * Forwards the properties; FACING and its default come from BlockRotatable.
     */
    public BlockGargoyle(BlockBehaviour.Properties props) {
        super(props);
    }
}
