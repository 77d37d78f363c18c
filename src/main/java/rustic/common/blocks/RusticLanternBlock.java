/*
 * A block with a fixed, centred outline that is smaller than a full cube, plus a variant string
 * kept for other code to read.
 */
package rustic.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RusticLanternBlock extends Block {

    /**
     * Spans 4 to 12 on both horizontal axes and 0 to 12 upward, and is the same for every state.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(4.0, 0.0, 4.0, 12.0, 12.0, 12.0);
    /**
     * Stored only for getVariant; this class does not read it.
     */
    private final String variant;

    public RusticLanternBlock(String variant, Properties props) {
        super(props);
        this.variant = variant;
    }

    public String getVariant() { return variant; }

    @Override
    public VoxelShape m_5940_(BlockState s, BlockGetter w, BlockPos p, CollisionContext c) { return SHAPE; }
}
