package rustic.common.blocks;

import net.minecraft.world.level.block.Block;

/**
 * Plain block with no behaviour of its own.
 */
public class RetortBlock extends Block {
    public RetortBlock(Properties props) { super(props); }
}
