package rustic.content.blocks;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Candle standing on a block or hung on a wall.
 */
public class BlockCandle extends BlockCandleBase {

    /**
     * Standing shape is centred on 6.4 to 9.6 pixels, 15 tall.
     */
    protected static final VoxelShape STANDING_SHAPE = Block.box(6.4, 0, 6.4, 9.6, 15, 9.6);
    /**
     * Wall shapes sit against the supporting side, opposite FACING; NORTH touches z=16, for
     * example.
     */
    protected static final VoxelShape NORTH_SHAPE = Block.box(5.6, 0, 11.2, 10.4, 12.8, 16);
    /**
     * SOUTH touches z=0, WEST touches x=16 and EAST touches x=0, and each is 4.8 pixels deep.
     */
    protected static final VoxelShape SOUTH_SHAPE = Block.box(5.6, 0, 0, 10.4, 12.8, 4.8);
    protected static final VoxelShape WEST_SHAPE = Block.box(11.2, 0, 5.6, 16, 12.8, 10.4);
    protected static final VoxelShape EAST_SHAPE = Block.box(0, 0, 5.6, 4.8, 12.8, 10.4);
    /**
     * The map must hold every FACING value, UP and the four horizontals, because getShape looks
     * facings up in it.
     */
    static final Map<Direction, VoxelShape> SHAPES =
            shapesFor(STANDING_SHAPE, NORTH_SHAPE, SOUTH_SHAPE, WEST_SHAPE, EAST_SHAPE);

    /**
     * Wall flames shift 0.27 toward the wall and are 0.25 higher than the base point; standing
     * flames are 0.33 higher.
     */
    static final double WALL_SHIFT = 0.27;
    static final double STANDING_LIFT = 0.33;
    static final double WALL_LIFT = 0.25;

    public BlockCandle(BlockBehaviour.Properties properties) {
        // BlockCandleDouble reuses these same shapes and offsets.
        super(properties, SHAPES, WALL_SHIFT, STANDING_LIFT, WALL_LIFT);
    }
}
