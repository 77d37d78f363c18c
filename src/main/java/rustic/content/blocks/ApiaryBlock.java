/*
 * Ties the apiary block to its block entity. It creates an ApiaryBlockEntity for each position and
 * gives the server the ApiaryBlockEntity::serverTick ticker. Using the block opens that entity's
 * menu, and replacing the block empties the entity's two item handlers into the world. Both the
 * ticker and the use handler check level.isClientSide, so this work runs only on the server.
 */
package rustic.content.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.ApiaryBlockEntity;
import rustic.content.blockentity.RusticBlockEntities;

/**
 * Apiary: a rotatable hive box whose block entity breeds bees, makes honeycomb and boosts crops.
 */
public class ApiaryBlock extends BlockRotatable implements EntityBlock {
    /**
     * Built by simpleCodec from the single Properties constructor, so the block has no extra
     * fields to encode.
     */
    public static final MapCodec<ApiaryBlock> CODEC = simpleCodec(ApiaryBlock::new);

    public ApiaryBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<ApiaryBlock> codec() {
        return CODEC;
    }

    @Override
    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ApiaryBlockEntity(pos, state);
    }

    /** Only the server ticks the hive. */
    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The type check keeps the unchecked cast sound, because the apiary ticker is handed out
        // only when the requested type is the apiary type. Null means no ticker, both on the
        // client and for any other type.
        return !level.isClientSide && type == RusticBlockEntities.APIARY.get()
                ? (BlockEntityTicker<T>) (BlockEntityTicker<ApiaryBlockEntity>) ApiaryBlockEntity::serverTick
                : null;
    }

    /** Opens the apiary menu; the block entity writes its position for the client menu. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The block entity itself is passed as the menu provider, and only on the server. Both
        // sides still return sidedSuccess, which gives SUCCESS on the client and CONSUME on the
        // server.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof ApiaryBlockEntity apiary)
            player.openMenu(apiary);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /** Drops the bees and honeycomb when the block is replaced by another block. */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // When only the state changes and the block stays an apiary (for example after a
        // rotation), nothing is dropped. Only slot 0 of each handler is emptied.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof ApiaryBlockEntity apiary) {
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), apiary.getBeeHandler().getStackInSlot(0));
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), apiary.getHoneyCombHandler().getStackInSlot(0));
        }
        // The items are read before super runs, because the base removal is where an entity
        // block's block entity is removed.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
