package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.fluids.FluidUtil;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.EvaporatingBasinBlockEntity;
import rustic.content.blockentity.RusticBlockEntities;

public class EvaporatingBasinBlock extends Block implements EntityBlock {

    /**
     * Collision box covering the full footprint but only 6 of 16 pixels high.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 6, 16);

    public EvaporatingBasinBlock(Properties props) { super(props); }

    /**
     * The basin's renderer draws the block model itself, so the chunk mesh leaves it out.
     */
    @Override protected RenderShape getRenderShape(BlockState s) { return RenderShape.ENTITYBLOCK_ANIMATED; }

    @Override
    protected VoxelShape getShape(BlockState s, BlockGetter w, BlockPos p, CollisionContext c) { return SHAPE; }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new EvaporatingBasinBlockEntity(pos, state); }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server ticks the basin; client levels get no ticker at all.
        if (level.isClientSide) return null;
        // A ticker is given only when the requested type is the basin's own registered type.
        if (type != RusticBlockEntities.EVAPORATING_BASIN.get()) return null;
        return (l, p, s, be) ->
                EvaporatingBasinBlockEntity.serverTick(l, p, s, (EvaporatingBasinBlockEntity) be);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack held, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Any other or missing block entity at this position, or an empty hand, goes on to
        // useWithoutItem.
        if (held.isEmpty() || !(level.getBlockEntity(pos) instanceof EvaporatingBasinBlockEntity be))
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // Fluid containers take priority over item handling, so a bucket is never inserted into
        // the item slot.
        if (FluidUtil.getFluidHandler(held).isPresent()) {
            // Only the server moves fluid; the tank pushes its new state to clients itself.
            if (!level.isClientSide) FluidUtil.interactWithFluidHandler(player, hand, be.getTank());
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        // The hand receives whatever slot 0 could not accept, so a partial insert leaves
        // the remainder held.
        if (!level.isClientSide) player.setItemInHand(hand, be.getItemHandler().insertItem(0, held, false));
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof EvaporatingBasinBlockEntity be)) return InteractionResult.PASS;
        if (!level.isClientSide && !be.getItemHandler().getStackInSlot(0).isEmpty()) {
            // An empty hand pulls up to 64 items from slot 0 and drops them one block above
            // the basin.
            Block.popResource(level, pos.above(), be.getItemHandler().extractItem(0, 64, false));
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Contents drop only when the block itself changes, not on a state change of the same
        // block. The block entity has no drop method of its own, so its slot is dropped here.
        if (!state.is(newState.getBlock())) {
            if (!level.isClientSide && level.getBlockEntity(pos) instanceof EvaporatingBasinBlockEntity be)
                Block.popResource(level, pos, be.getItemHandler().getStackInSlot(0));
            super.onRemove(state, level, pos, newState, moved);
        }
    }
}
