/*
 * A block with axis rotation inherited from RotatedPillarBlock and nothing more.
 */
package rustic.common.blocks;

import net.minecraft.world.level.block.RotatedPillarBlock;

public class PillarBlock extends RotatedPillarBlock {
    public PillarBlock(Properties props) { super(props); }
}
