/*
 * A plain block with no behaviour beyond the properties passed in.
 */
package rustic.common.blocks;

import net.minecraft.world.level.block.Block;

public class FertileSoilBlock extends Block {
    public FertileSoilBlock(Properties props) { super(props); }
}
