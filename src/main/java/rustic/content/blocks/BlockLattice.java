/*
 * Lattice that links on each of its six sides to another lattice, to a rope lying along that
 * side's axis, or to a face RusticFaceShapes says can support attachments other than a bowl. Each
 * link is a boolean property, plus a LEAVES flag set by using a leaves item. withConnections
 * recomputes all six links on placement, on every neighbour shape update, and again in onPlace so
 * a state set directly is corrected. The links feed two different shapes: getShape stretches one
 * box toward linked sides, while getCollisionShape joins a small centre cube with thin arms.
 */
package rustic.content.blocks;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockLattice extends Block implements RusticFaceShapes.Declarable {

    public static final BooleanProperty DOWN = BlockStateProperties.DOWN;
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    /**
     * LEAVES is not in the direction map, so withConnections never touches it and it survives
     * neighbour updates.
     */
    public static final BooleanProperty LEAVES = BooleanProperty.create("leaves");

    /**
     * PROPERTY_BY_DIRECTION maps each Direction to the same BlockStateProperties booleans as the
     * fields above, so both refer to one set of properties.
     */
    private static final Map<Direction, BooleanProperty> CONNECTION_BY_DIRECTION = PipeBlock.PROPERTY_BY_DIRECTION;
    /**
     * The centre cube spans 6 to 10 pixels; each arm is 2 pixels thick and reaches one pixel into
     * it (DOWN_SHAPE runs 0 to 7), so arms and centre join without a gap.
     */
    private static final VoxelShape BASE_SHAPE = Block.box(6, 6, 6, 10, 10, 10);
    private static final VoxelShape DOWN_SHAPE = Block.box(7, 0, 7, 9, 7, 9);
    private static final VoxelShape UP_SHAPE = Block.box(7, 9, 7, 9, 16, 9);
    private static final VoxelShape NORTH_SHAPE = Block.box(7, 7, 0, 9, 9, 7);
    private static final VoxelShape SOUTH_SHAPE = Block.box(7, 7, 9, 9, 9, 16);
    private static final VoxelShape WEST_SHAPE = Block.box(0, 7, 7, 7, 9, 9);
    private static final VoxelShape EAST_SHAPE = Block.box(9, 7, 7, 16, 9, 9);

    public BlockLattice(BlockBehaviour.Properties properties) {
        super(properties);

        // Every property needs a value in the default state; all links and LEAVES start false and
        // placement recomputes the links at once.
        BlockState base = this.stateDefinition.any().setValue(LEAVES, false);
        for (BooleanProperty connection : CONNECTION_BY_DIRECTION.values()) {
            base = base.setValue(connection, false);
        }
        this.registerDefaultState(base);
    }


    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The outline starts as the centre cube in block units, and each link pushes its side to
        // the block edge. NORTH and SOUTH linked give 0.375, 0.375, 0 to 0.625, 0.625, 1, one bar
        // through the block; with NORTH and UP it is a single box covering the corner too, larger
        // than the collision shape.
        double x1 = 6.0 / 16.0;
        double y1 = 6.0 / 16.0;
        double z1 = 6.0 / 16.0;
        double x2 = 10.0 / 16.0;
        double y2 = 10.0 / 16.0;
        double z2 = 10.0 / 16.0;

        if (state.getValue(DOWN)) y1 = 0.0;
        if (state.getValue(UP)) y2 = 1.0;
        if (state.getValue(NORTH)) z1 = 0.0;
        if (state.getValue(SOUTH)) z2 = 1.0;
        if (state.getValue(WEST)) x1 = 0.0;
        if (state.getValue(EAST)) x2 = 1.0;

        return Shapes.box(x1, y1, z1, x2, y2, z2);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape = BASE_SHAPE;

        // Arms are added per linked direction, so no links leaves just the centre cube.
        for (Direction direction : Direction.values()) {
            if (state.getValue(CONNECTION_BY_DIRECTION.get(direction))) {
                shape = Shapes.or(shape, armShape(direction));
            }
        }

        return shape;
    }

    private static VoxelShape armShape(Direction direction) {
        // The switch covers all six Direction constants, so it needs no default branch.
        return switch (direction) {
            case DOWN -> DOWN_SHAPE;
            case UP -> UP_SHAPE;
            case NORTH -> NORTH_SHAPE;
            case SOUTH -> SOUTH_SHAPE;
            case WEST -> WEST_SHAPE;
            case EAST -> EAST_SHAPE;
        };
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        // Ignores which neighbour changed and rechecks all six sides, reading six neighbour states
        // per update.
        return withConnections(state, level, pos);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return withConnections(defaultBlockState(), context.getLevel(), context.getClickedPos());
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // BlockState instances are shared per property combination and setValue returns the same
        // object when nothing changes, so != detects a real change; the repeat onPlace that
        // setBlock causes then finds nothing to rewrite and stops.
        BlockState connections = withConnections(state, level, pos);
        if (connections != state) {
            // Sends the new state to clients and notifies neighbours so they can react to the new
            // links.
            level.setBlock(pos, connections, Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
        }
    }

    private BlockState withConnections(BlockState state, BlockGetter level, BlockPos pos) {
        BlockState updated = state;
        for (Direction direction : Direction.values()) {
            updated = updated.setValue(CONNECTION_BY_DIRECTION.get(direction), canConnectTo(level, pos, direction));
        }
        return updated;
    }

    private boolean canConnectTo(BlockGetter level, BlockPos pos, Direction facing) {
        BlockPos neighbourPos = pos.relative(facing);
        BlockState neighbour = level.getBlockState(neighbourPos);

        Block block = neighbour.getBlock();
        // Any lattice, including subclasses, links regardless of its own state.
        if (block instanceof BlockLattice) {
            return true;
        }

        if (block instanceof BlockRopeBase) {
            // A rope links only when its AXIS runs along this direction: linking NORTH, a rope
            // with AXIS Z connects, one with X or Y does not, and no face check follows.
            return neighbour.getValue(BlockRopeBase.AXIS) == facing.getAxis();
        }

        // Asks for the neighbour's face turned toward this lattice, hence getOpposite: for the
        // north neighbour, its SOUTH face.
        RusticFaceShapes.FaceShape faceShape = RusticFaceShapes.of(neighbour, level, neighbourPos, facing.getOpposite());
        // A BOWL face is refused even when it can support attachments.
        return faceShape.canSupportAttached() && faceShape != RusticFaceShapes.FaceShape.BOWL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Any item whose block is a leaves block fills a lattice without leaves and uses one item,
        // none in creative.
        if (!state.getValue(LEAVES) && Block.byItem(stack.getItem()) instanceof LeavesBlock) {
            // Only LEAVES changes; the six links are kept.
            level.setBlock(pos, state.setValue(LEAVES, true), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
            if (!player.getAbilities().instabuild) stack.shrink(1);
            // sidedSuccess gives SUCCESS on the client and CONSUME on the server.
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        // A lattice that already has leaves, or a non-leaves item, falls through to the default
        // block interaction.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public RusticFaceShapes.FaceShape rusticFaceShape(BlockState state, Direction face) {
        // Every face reports CENTER_SMALL, whatever the links or leaves.
        return RusticFaceShapes.FaceShape.CENTER_SMALL;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All seven properties must be registered here for the constructor's default state to set
        // them.
        builder.add(DOWN, UP, NORTH, SOUTH, WEST, EAST, LEAVES);
    }
}
