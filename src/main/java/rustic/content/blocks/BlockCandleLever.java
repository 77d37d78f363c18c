/*
 * A candle that also works as a lever. Using it flips POWERED, plays a lever click and notifies
 * both the candle's neighbours and those of the block it is attached to. While POWERED it returns
 * 15 for both weak and strong signal in every direction. If it is removed while powered, the same
 * two positions are notified again.
 */
package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
public class BlockCandleLever extends BlockCandle {

    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    public BlockCandleLever(BlockBehaviour.Properties props) {
        super(props);
        // Sets POWERED to false explicitly, on top of the standing default, because this state
        // definition also has POWERED.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.UP).setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be added again because this override replaces the parent's builder.add call.
        builder.add(FACING, POWERED);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        boolean newPowered = !state.getValue(POWERED);
        level.setBlock(pos, state.setValue(POWERED, newPowered), Block.UPDATE_ALL);
        // A null player sends the sound to every nearby player, including the user. The pitch is
        // 0.6 when switching on and 0.5 when switching off.
        level.playSound(null, pos, SoundEvents.LEVER_CLICK, SoundSource.BLOCKS, 0.3F, newPowered ? 0.6F : 0.5F);
        updateNeighbours(state, level, pos);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Updates the neighbours of the lever and of the block it is mounted on, which carries the
     * strong signal on.
     */
    private void updateNeighbours(BlockState state, Level level, BlockPos pos) {
        level.updateNeighborsAt(pos, this);
        // The support is opposite the facing: pos.below() for a standing candle (UP), or the block
        // to the west for a wall candle facing EAST.
        level.updateNeighborsAt(pos.relative(getFacing(state).getOpposite()), this);
    }

    @Override
    protected boolean isSignalSource(BlockState state) { return true; }

    @Override
    protected int getSignal(BlockState state, BlockGetter world, BlockPos pos, Direction direction) {
        // The value is the same for every direction, so only POWERED decides it.
        return state.getValue(POWERED) ? 15 : 0;
    }

    @Override
    protected int getDirectSignal(BlockState state, BlockGetter world, BlockPos pos, Direction direction) {
        return state.getValue(POWERED) ? 15 : 0;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Skipped when the block only changes state or is moved. An unpowered lever had no signal
        // to withdraw, so it also skips the update.
        if (!moved && !state.is(newState.getBlock()) && state.getValue(POWERED)) {
            updateNeighbours(state, level, pos);
        }
        super.onRemove(state, level, pos, newState, moved);
    }
}
