package rustic.common.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Block that stores a horizontal facing chosen at placement.
 */
public class GargoyleBlock extends HorizontalDirectionalBlock {

    public GargoyleBlock(Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
        b.m_61104_(f_54117_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Faces opposite to the placer's view, so the front points back at the player.
        return this.m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }
}
