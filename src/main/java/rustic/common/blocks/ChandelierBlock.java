package rustic.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ChandelierBlock extends Block {

    // Approximation hanging shape
    private static final VoxelShape SHAPE = Block.m_49796_(2, 4, 2, 14, 16, 14);

    /**
     * Stored only to be read back through getVariant.
     */
    private final String variant;

    public ChandelierBlock(String variant, BlockBehaviour.Properties props) {
        super(props);
        this.variant = variant;
    }

    public String getVariant() { return variant; }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world,
                               BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }
}
