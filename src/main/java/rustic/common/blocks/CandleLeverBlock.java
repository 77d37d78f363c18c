package rustic.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Candle variant with a togglable lever. Clicking it toggles the powered state.
 */
public class CandleLeverBlock extends RusticCandleBlock {

    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public CandleLeverBlock(String variant, DyeColor color, BlockBehaviour.Properties props) {
        super(variant, color, props);
        // Starts standing upright and unpowered.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.UP).m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's FACING must be listed again because this override replaces its property
        // list.
        builder.m_61104_(FACING, POWERED);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        boolean newPowered = !state.m_61143_(POWERED);
        // Flag 3 updates neighbours and clients at once.
        level.m_7731_(pos, state.m_61124_(POWERED, newPowered), 3);
        // Pitch 0.6 when switching on and 0.5 when switching off, so the two sounds can be told
        // apart.
        level.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.3F, newPowered ? 0.6F : 0.5F);
        // Neighbours recheck the signal, which changed without the block itself changing.
        level.m_46672_(pos, this);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public boolean m_7899_(BlockState state) { return true; }

    @Override
    public int m_6378_(BlockState state, BlockGetter world, BlockPos pos, Direction direction) {
        // Full strength 15 in every direction while powered.
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter world, BlockPos pos, Direction direction) {
        // Strong signal as well, so the block behind also powers nearby redstone.
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Only a powered lever that is really removed (not moved and not the same block) needs to
        // tell neighbours its signal is gone.
        if (!moved && !state.m_60713_(newState.m_60734_()) && state.m_61143_(POWERED)) {
            level.m_46672_(pos, this);
        }
        super.m_6810_(state, level, pos, newState, moved);
    }
}
