/*
 * Iron torch built on BlockCandleBase, which receives a direction-to-shape map and three numbers
 * from the constructor. The torch supplies only a thin standing box and four wall boxes.
 */
package rustic.content.blocks;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockIronTorch extends BlockCandleBase {

    protected static final VoxelShape STANDING_SHAPE = Block.box(6.4, 0.0, 6.4, 9.6, 11.2, 9.6);
    /**
     * Each wall box sits against the side opposite its name: NORTH_SHAPE spans z 9.5 to 16 pixels,
     * the south edge of the block space.
     */
    protected static final VoxelShape NORTH_SHAPE = Block.box(6.0, 0.0, 9.5, 10.0, 11.2, 16.0);
    protected static final VoxelShape SOUTH_SHAPE = Block.box(6.0, 0.0, 0.0, 10.0, 11.2, 6.5);
    protected static final VoxelShape WEST_SHAPE = Block.box(9.5, 0.0, 6.0, 16.0, 11.2, 10.0);
    protected static final VoxelShape EAST_SHAPE = Block.box(0.0, 0.0, 6.0, 6.5, 11.2, 10.0);

    public BlockIronTorch(BlockBehaviour.Properties properties) {
        // 3.5 / 16.0 is 0.21875 of a block; BlockCandleBase decides how it and the two zeros are
        // used.
        super(properties, shapes(), 3.5 / 16.0, 0.0, 0.0);
    }

    private static Map<Direction, VoxelShape> shapes() {
        return shapesFor(STANDING_SHAPE, NORTH_SHAPE, SOUTH_SHAPE, WEST_SHAPE, EAST_SHAPE);
    }
}
