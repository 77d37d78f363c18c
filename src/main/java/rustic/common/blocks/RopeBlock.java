package rustic.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Thin centred post that entities can climb.
 */
public class RopeBlock extends Block {

    /**
     * Shape is 4 pixels square, centred, and runs the full block height.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(6, 0, 6, 10, 16, 10);

    public RopeBlock(Properties props) { super(props); }

    @Override
    public VoxelShape m_5940_(BlockState s, BlockGetter w, BlockPos p, CollisionContext c) { return SHAPE; }

    /**
     * Any entity touching the rope climbs it as a ladder.
     */
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) { return true; }
}
