/*
 * Adds nothing to Block; everything follows from the properties passed in.
 */
package rustic.common.blocks;

import net.minecraft.world.level.block.Block;

public class LatticeBlock extends Block {
    public LatticeBlock(Properties props) { super(props); }
}
