/*
 * Reuses all of CondenserBlock's column placement, use and removal, replacing only the block
 * entity built for the body and the ticker that drives it.
 */
package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.CondenserAdvancedBlockEntity;
import rustic.content.blockentity.RusticBlockEntities;

/**
 * Advanced condenser: the same two-block column as {@link CondenserBlock} (TOP and FACING), with
 * the advanced block entity and menu.
 */
public class CondenserAdvancedBlock extends CondenserBlock {

    public CondenserAdvancedBlock(Properties props) {
        super(props);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The check is keyed on TOP as in CondenserBlock, so both halves still share one entity at
        // the body.
        return state.getValue(TOP) ? null : new CondenserAdvancedBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker runs on the server only, and only for the CONDENSER_ADVANCED type. The cast
        // relies on that check, so the plain condenser type, or any other type, gets null here.
        return level.isClientSide || type != RusticBlockEntities.CONDENSER_ADVANCED.get() ? null
                : (l, p, s, be) -> CondenserAdvancedBlockEntity.serverTick(l, p, s, (CondenserAdvancedBlockEntity) be);
    }
}
