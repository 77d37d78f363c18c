/*
 * Tables recompute four corner-leg flags from their four side neighbours, once at placement and
 * again whenever a horizontal neighbour changes. Diagonal and vertical neighbours never count. Any
 * BlockTable or subclass counts as joining, so different table kinds link up.
 */
package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Table whose top joins neighbouring tables; a leg stands at each corner where no table continues.
 */
public class BlockTable extends Block {

    public static final BooleanProperty NW = BooleanProperty.create("nw");
    public static final BooleanProperty NE = BooleanProperty.create("ne");
    public static final BooleanProperty SE = BooleanProperty.create("se");
    public static final BooleanProperty SW = BooleanProperty.create("sw");

    public BlockTable(BlockBehaviour.Properties properties) {
        super(properties);
        // A lone table stands on all four legs.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(NW, true).setValue(NE, true).setValue(SE, true).setValue(SW, true));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return withLegs(defaultBlockState(), context.getLevel(), context.getClickedPos());
    }

    /**
     * The neighbour state passed in is ignored: withLegs re-reads all four sides, so one call
     * resets every corner.
     */
    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        // Only the four side neighbours decide the legs.
        return direction.getAxis().isHorizontal() ? withLegs(state, level, pos) : state;
    }

    /**
     * Example: tables to the north and east only give NW false, NE false, SE false and SW true,
     * leaving one leg at the south-west corner. Tables on all four sides clear every leg.
     */
    private static BlockState withLegs(BlockState state, BlockGetter level, BlockPos pos) {
        boolean north = isTable(level, pos.north());
        boolean east = isTable(level, pos.east());
        boolean south = isTable(level, pos.south());
        boolean west = isTable(level, pos.west());
        // A corner keeps its leg only when neither side next to it joins another table.
        return state.setValue(NW, !north && !west).setValue(NE, !north && !east)
                .setValue(SE, !south && !east).setValue(SW, !south && !west);
    }

    private static boolean isTable(BlockGetter level, BlockPos pos) {
        // Only the block class is checked, so any table state joins, while air or any other block
        // leaves the leg in place.
        return level.getBlockState(pos).getBlock() instanceof BlockTable;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The flags are registered here so the constructor can set all four of them true.
        builder.add(NW, NE, SE, SW);
    }
}
