package rustic.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Bush with a fixed name string and a smaller, centred outline.
 */
public class HerbBlock extends BushBlock {

    /**
     * Outline is 12 pixels wide and 13 tall, leaving a 2 pixel margin on each side.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 13, 14);
    private final String herbName;

    public HerbBlock(String herbName, Properties props) {
        super(props);
        this.herbName = herbName;
    }

    public String getHerbName() { return herbName; }

    @Override
    public VoxelShape m_5940_(BlockState s, BlockGetter w, BlockPos p, CollisionContext c) { return SHAPE; }
}
