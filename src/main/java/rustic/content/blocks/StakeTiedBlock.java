package rustic.content.blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Crop stake with rope tied round it; each side shows a rope arm toward a neighbouring tied stake
 * or a rope running that way. Breaking it unties the rope and leaves the plain stake.
 */
public class StakeTiedBlock extends Block {

    /**
     * These are the same properties PipeBlock.PROPERTY_BY_DIRECTION holds, which is why the
     * direction lookups below find them.
     */
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;

    private final Supplier<Block> cropStake;

    public StakeTiedBlock(BlockBehaviour.Properties properties, Supplier<Block> cropStake) {
        super(properties);
        this.cropStake = cropStake;
        // All four sides start unconnected; withConnections or updateShape sets them.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(NORTH, false).setValue(EAST, false).setValue(SOUTH, false).setValue(WEST, false));
    }

    /**
     * Sets all four side flags from the neighbours; the crop stake calls it when rope is tied on.
     */
    public static BlockState withConnections(BlockState state, BlockGetter level, BlockPos pos) {
        // Only the four horizontal sides are visited; there are no up or down flags.
        for (Direction side : Direction.Plane.HORIZONTAL) {
            state = state.setValue(PipeBlock.PROPERTY_BY_DIRECTION.get(side), connectsTo(level.getBlockState(pos.relative(side)), side));
        }
        return state;
    }

    /**
     * Tied stakes join each other; a rope joins only when its axis runs toward this stake.
     */
    private static boolean connectsTo(BlockState neighbour, Direction side) {
        // && binds tighter than ||, so AXIS is read only from rope blocks; other neighbours never
        // have it looked up.
        return neighbour.getBlock() instanceof StakeTiedBlock
                || neighbour.getBlock() instanceof BlockRopeBase && neighbour.getValue(BlockRopeBase.AXIS) == side.getAxis();
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        // Up and down neighbour changes leave the state as it is.
        return direction.getAxis().isHorizontal()
                ? state.setValue(PipeBlock.PROPERTY_BY_DIRECTION.get(direction), connectsTo(neighbourState, direction))
                : state;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The outline is the plain stake's, so tying on rope does not change what the player
        // targets.
        return CropStakeBlock.SHAPE;
    }

    /**
     * No collision, so the stake does not count as solid and farmland under it stays farmland.
     */
    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    /**
     * Runs after a player broke the tied stake; the loot gives the rope, and the stake is put back.
     */
    @Override
    public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {
        // The supplier is resolved at break time, not at construction.
        level.setBlock(pos, cropStake.get().defaultBlockState(), Block.UPDATE_ALL);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(NORTH, EAST, SOUTH, WEST);
    }
}
