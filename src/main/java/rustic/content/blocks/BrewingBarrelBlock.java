/*
 * Block side of the brewing barrel. It creates a BrewingBarrelBlockEntity, routes server ticks to
 * that entity's static serverTick, opens the entity as the menu on an empty-handed use, and drops
 * its item slots when the block is replaced. All contents live in the block entity, which the
 * block reaches only through level.getBlockEntity(pos).
 */
package rustic.content.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.BrewingBarrelBlockEntity;
import rustic.content.blockentity.RusticBlockEntities;

/**
 * Brewing barrel: opens its menu on use; its block entity ferments juices into booze.
 */
public class BrewingBarrelBlock extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its properties alone, since the constructor takes no
     * other arguments.
     */
    public static final MapCodec<BrewingBarrelBlock> CODEC = simpleCodec(BrewingBarrelBlock::new);

    public BrewingBarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<BrewingBarrelBlock> codec() {
        return CODEC;
    }

    /**
     * BaseEntityBlock draws nothing by default, so MODEL is needed for the block model to show.
     */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BrewingBarrelBlockEntity(pos, state);
    }

    /** Only the server ticks the barrel. */
    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper yields null unless type is the registered barrel type, so a
        // mismatched block entity never gets this ticker.
        return level.isClientSide ? null : createTickerHelper(type, RusticBlockEntities.BREWING_BARREL.get(), BrewingBarrelBlockEntity::serverTick);
    }

    /** Opens the barrel menu; the block entity writes its position for the client menu. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // If there is no barrel entity at the position, nothing opens, yet the use still counts as
        // handled.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof BrewingBarrelBlockEntity barrel)
            player.openMenu(barrel);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /** Drops the six slots when the block is replaced by another block; the fluids are lost. */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state change within the same block keeps the contents. The block entity is still
        // readable here because super.onRemove, which runs last, is what removes it.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof BrewingBarrelBlockEntity barrel) {
            for (int i = 0; i < barrel.getItemHandler().getSlots(); i++)
                Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), barrel.getItemHandler().getStackInSlot(i));
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
