// Stand-in for net.minecraft.world.level.block.StairBlock (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;

public class StairBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<Half> HALF = EnumProperty.create("half", Half.class);
    public static final EnumProperty<StairsShape> SHAPE = EnumProperty.create("shape", StairsShape.class);

    /**
     * baseState is ignored here, while the real stair keeps it and hands some behaviour to that
     * block.
     */
    public StairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(HALF, Half.BOTTOM).setValue(SHAPE, StairsShape.STRAIGHT));
    }

    /**
     * There is no WATERLOGGED property here, unlike the real stair, so stairs here never hold
     * water.
     */
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, HALF, SHAPE); }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        Direction face = ctx.getClickedFace();
        boolean bottom = face != Direction.DOWN && (face == Direction.UP || ctx.getClickLocation().y - ctx.getClickedPos().getY() <= 0.5);
        BlockState state = defaultBlockState().setValue(FACING, ctx.getHorizontalDirection()).setValue(HALF, bottom ? Half.BOTTOM : Half.TOP);
        return state.setValue(SHAPE, shape(state, ctx.getLevel(), ctx.getClickedPos()));
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return dir.getAxis().isHorizontal() ? state.setValue(SHAPE, shape(state, level, pos)) : state;
    }

    private static boolean sameHalfStairs(BlockState state, BlockState other) { return other.getBlock() instanceof StairBlock && other.getValue(HALF) == state.getValue(HALF); }

    private static boolean canTakeShape(BlockState state, BlockGetter level, BlockPos pos, Direction side) {
        BlockState s = level.getBlockState(pos.relative(side));
        return !sameHalfStairs(state, s) || s.getValue(FACING) != state.getValue(FACING);
    }

    private static StairsShape shape(BlockState state, BlockGetter level, BlockPos pos) {
        Direction dir = state.getValue(FACING);
        BlockState behind = level.getBlockState(pos.relative(dir));
        if (sameHalfStairs(state, behind)) {
            Direction d = behind.getValue(FACING);
            if (d.getAxis() != dir.getAxis() && canTakeShape(state, level, pos, d.getOpposite())) return d == dir.getCounterClockWise() ? StairsShape.OUTER_LEFT : StairsShape.OUTER_RIGHT;
        }
        BlockState front = level.getBlockState(pos.relative(dir.getOpposite()));
        if (sameHalfStairs(state, front)) {
            Direction d = front.getValue(FACING);
            if (d.getAxis() != dir.getAxis() && canTakeShape(state, level, pos, d)) return d == dir.getCounterClockWise() ? StairsShape.INNER_LEFT : StairsShape.INNER_RIGHT;
        }
        return StairsShape.STRAIGHT;
    }
}
