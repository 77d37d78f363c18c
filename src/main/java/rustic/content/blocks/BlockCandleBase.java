package rustic.content.blocks;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Candle-like fixture either standing (FACING UP) or hung on a wall facing away from the supporting
 * block; subclasses give the shape per facing and the flame offsets.
 */
public class BlockCandleBase extends Block {

    /**
     * UP (standing) plus the four wall facings; there is no hanging DOWN value.
     */
    public static final DirectionProperty FACING = DirectionProperty.create("facing", facing -> facing != Direction.DOWN);

    /**
     * This must have an entry for every Direction that getFacing can return.
     */
    private final Map<Direction, VoxelShape> shapes;
    private final double wallShift;
    private final double standingLift;
    private final double wallLift;

    /**
     * The flame sits 0.7 above the block origin; wallShift moves a wall flame toward the wall, and
     * standingLift / wallLift raise a standing / wall flame above 0.7.
     */
    public BlockCandleBase(BlockBehaviour.Properties props, Map<Direction, VoxelShape> shapes,
            double wallShift, double standingLift, double wallLift) {
        super(props);
        this.shapes = shapes;
        this.wallShift = wallShift;
        this.standingLift = standingLift;
        this.wallLift = wallLift;
        // A subclass with its own orientation property registers its own default state.
        BlockState any = this.stateDefinition.any();
        // BlockCandleDouble's FACING is a different property object with the same name, so this
        // check fails there and that class sets its own default.
        if (any.hasProperty(FACING)) this.registerDefaultState(any.setValue(FACING, Direction.UP));
    }

    /**
     * Shape map for the standing facing (UP) and the four wall facings.
     */
    protected static Map<Direction, VoxelShape> shapesFor(VoxelShape standing, VoxelShape north, VoxelShape south,
            VoxelShape west, VoxelShape east) {
        // Map.of gives an immutable map and rejects null values and duplicate keys.
        return Map.of(Direction.UP, standing, Direction.NORTH, north, Direction.SOUTH, south,
                Direction.WEST, west, Direction.EAST, east);
    }

    /**
     * UP when standing, otherwise the horizontal direction away from the wall.
     */
    protected Direction getFacing(BlockState state) {
        // Shape, support, update and particle code all go through this method, so a subclass with
        // another orientation property only overrides it.
        return state.getValue(FACING);
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(FACING); }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        Direction clicked = ctx.getClickedFace();
        // Clicking the underside of a block still places a standing candle, never a hanging one.
        if (clicked == Direction.DOWN) return this.defaultBlockState().setValue(FACING, Direction.UP);
        // The UP branch returns UP, so any side click yields that horizontal facing.
        return this.defaultBlockState().setValue(FACING, clicked == Direction.UP ? Direction.UP : clicked);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter w, BlockPos p, CollisionContext c) {
        // UP gives the standing shape, each wall facing its own.
        return shapes.get(getFacing(state));
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Direction f = getFacing(state);
        // Standing candles need the block below; wall candles need the block behind them.
        BlockPos support = f.getAxis().isVertical() ? pos.below() : pos.relative(f.getOpposite());
        // The support face checked is the top face for standing candles, or the face touching the
        // candle.
        return RusticFaceShapes.canAttach(level.getBlockState(support), level, support,
                f.getAxis().isVertical() ? Direction.UP : f);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbourState,
            LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        // Losing the support breaks the fixture and drops it.
        return direction == getFacing(state).getOpposite() && !state.canSurvive(level, pos)
                ? Blocks.AIR.defaultBlockState()
                : state;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource rand) {
        Direction f = getFacing(state);
        // The flame sits 0.7 blocks up from the block origin, before the offsets below.
        double x = pos.getX() + 0.5, y = pos.getY() + 0.7, z = pos.getZ() + 0.5;
        if (f.getAxis().isHorizontal()) {
            // A standing candle's flame sits at y + 0.33, which is pos + 1.03.
            Direction opp = f.getOpposite();
            // Wall flames shift toward the wall; a candle (0.27) facing EAST drops x to pos+0.23.
            double fx = x + wallShift * opp.getStepX(), fz = z + wallShift * opp.getStepZ();
            level.addParticle(ParticleTypes.SMOKE, fx, y + wallLift, fz, 0, 0, 0);
            level.addParticle(ParticleTypes.FLAME, fx, y + wallLift, fz, 0, 0, 0);
        } else {
            level.addParticle(ParticleTypes.SMOKE, x, y + standingLift, z, 0, 0, 0);
            level.addParticle(ParticleTypes.FLAME, x, y + standingLift, z, 0, 0, 0);
        }
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rot) {
        // A rotation or mirror leaves UP as UP, so only wall facings change.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        return state.setValue(FACING, mirror.mirror(state.getValue(FACING)));
    }
}
