package rustic.content.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Wooden lantern standing on a block (FACING UP) or hung on a wall, with a flame inside.
 */
public class BlockWoodLantern extends BlockCandleBase {

    /**
     * Centred 8 pixel wide, 12 tall box, used for every facing as the metal lantern does.
     */
    protected static final VoxelShape SHAPE = Block.box(4.0, 0.0, 4.0, 12.0, 12.0, 12.0);
    /**
     * Brings the flame from the fixture height 0.7 down to 0.33, the metal lantern's flame height.
     */
    private static final double FLAME_LIFT = 0.33 - 0.7;

    /**
     * The same box is passed five times. FLAME_LIFT = 0.33 - 0.7 = -0.37, so the flame sits 0.37
     * of a block below the fixture height.
     */
    public BlockWoodLantern(BlockBehaviour.Properties properties) {
        // The flame stays in the middle of the box, so it is not shifted toward the wall.
        super(properties, shapesFor(SHAPE, SHAPE, SHAPE, SHAPE, SHAPE), 0.0, FLAME_LIFT, FLAME_LIFT);
    }
}
