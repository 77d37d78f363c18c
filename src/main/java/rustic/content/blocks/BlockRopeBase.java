package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Thin strand (rope, chain) running along AXIS; DANGLE marks a loose end.
 */
public abstract class BlockRopeBase extends Block {

    /**
     * The vanilla axis property, which RotatedPillarBlock.rotatePillar reads and sets in rotate.
     */
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;
    /**
     * True when nothing continues a vertical strand below it, or a horizontal strand at either end.
     */
    public static final BooleanProperty DANGLE = BooleanProperty.create("dangle");

    /**
     * Each shape is 4 pixels square, centred, and runs the full block along its axis.
     */
    private static final VoxelShape X_SHAPE = Block.box(0, 6, 6, 16, 10, 10);
    private static final VoxelShape Y_SHAPE = Block.box(6, 0, 6, 10, 16, 10);
    private static final VoxelShape Z_SHAPE = Block.box(6, 6, 0, 10, 10, 16);

    public BlockRopeBase(BlockBehaviour.Properties properties) {
        super(properties);
        // A lone strand hangs straight down with a loose end.
        this.registerDefaultState(this.stateDefinition.any().setValue(AXIS, Direction.Axis.Y).setValue(DANGLE, true));
    }

    /**
     * The switch covers all three axes, so no default branch is needed.
     */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(AXIS)) {
            case X -> X_SHAPE;
            case Y -> Y_SHAPE;
            case Z -> Z_SHAPE;
        };
    }

    /**
     * A vertical strand checks only below for its loose end; a horizontal one checks both ends
     * along its axis.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The strand runs along the clicked face's axis, so clicking a ceiling's underside hangs it
        // vertically.
        BlockState state = defaultBlockState().setValue(AXIS, context.getClickedFace().getAxis());
        return withDangle(state, context.getLevel(), context.getClickedPos());
    }

    /**
     * Rechecks after every neighbour change, even one that cannot affect the ends. DANGLE is the
     * only value this can change.
     */
    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return withDangle(state, level, pos);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Placement paths that skip getStateForPlacement (a vine putting its rope back) still get
        // the right end here; writing only on change avoids a redundant update.
        BlockState updated = withDangle(state, level, pos);
        // setValue returns the same instance when DANGLE already has that value, so the identity
        // test finds no change.
        if (updated != state) {
            // Neighbours are notified and clients receive the corrected end.
            level.setBlock(pos, updated, Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
        }
    }

    /**
     * Example: an X strand with stone to the east and air to the west is loose, because one unheld
     * end is enough. A Y strand under a ceiling with air below is also loose.
     */
    private static BlockState withDangle(BlockState state, BlockGetter level, BlockPos pos) {
        Direction.Axis axis = state.getValue(AXIS);
        boolean loose = axis == Direction.Axis.Y
                ? !holdsEnd(level, pos.below(), axis)
                : !holdsEnd(level, pos.relative(axis, 1), axis) || !holdsEnd(level, pos.relative(axis, -1), axis);
        return state.setValue(DANGLE, loose);
    }

    /**
     * Another strand holds the end only when it runs along the same axis; any other block that
     * cannot simply be replaced holds it too.
     */
    private static boolean holdsEnd(BlockGetter level, BlockPos neighbourPos, Direction.Axis axis) {
        // A strand that crosses on another axis does not hold this end.
        BlockState neighbour = level.getBlockState(neighbourPos);
        return neighbour.getBlock() instanceof BlockRopeBase
                ? neighbour.getValue(AXIS) == axis
                : !neighbour.canBeReplaced();
    }

    /**
     * Pillar rotation swaps X and Z on quarter turns and leaves Y alone.
     */
    @Override
    protected BlockState rotate(BlockState state, Rotation rot) {
        // Quarter turns swap X and Z, as for pillars; AXIS is the same property object.
        return RotatedPillarBlock.rotatePillar(state, rot);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AXIS, DANGLE);
    }
}
