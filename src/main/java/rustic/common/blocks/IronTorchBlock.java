/*
 * A plain block whose behaviour comes only from its given properties.
 */
package rustic.common.blocks;

import net.minecraft.world.level.block.Block;

public class IronTorchBlock extends Block {
    public IronTorchBlock(Properties props) { super(props); }
}
