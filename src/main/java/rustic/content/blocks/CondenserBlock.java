package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.fluids.FluidUtil;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.CondenserBlockEntity;
import rustic.content.blockentity.CondenserBlockEntityBase;
import rustic.content.blockentity.RusticBlockEntities;

/**
 * Condenser: a two-block column facing the placer. The body (TOP false) holds the block entity;
 * the top half (TOP true) only carries the upper model. Both halves are placed together and leave
 * together. A click on either half fills or drains the tank with a held fluid container, and
 * otherwise opens the condenser menu.
 */
public class CondenserBlock extends BlockRotatable implements EntityBlock {

    /** True on the upper half of the column. */
    public static final BooleanProperty TOP = BooleanProperty.create("top");

    /**
     * This builds on BlockRotatable's default, so FACING stays NORTH and only TOP is added.
     */
    public CondenserBlock(Properties props) {
        super(props);
        registerDefaultState(defaultBlockState().setValue(TOP, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING has to be added as well; the BlockRotatable constructor sets it and would fail on
        // a state without it.
        super.createBlockStateDefinition(builder);
        builder.add(TOP);
    }

    /** Placement needs room for the top half above the body, inside the build height. */
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockPos above = ctx.getClickedPos().above();
        // The maximum build height is one above the highest usable block. With a value of 320, a
        // body at y 319 is refused. Returning null cancels the placement.
        if (above.getY() >= ctx.getLevel().getMaxBuildHeight() || !ctx.getLevel().getBlockState(above).canBeReplaced(ctx))
            return null;
        return super.getStateForPlacement(ctx);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Runs after placement by an item. The copy differs from the body only in TOP, so both
        // halves share the facing.
        level.setBlock(pos.above(), state.setValue(TOP, true), Block.UPDATE_ALL);
    }

    /** Only the body holds the block entity. */
    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The body holds the block entity; the top half returns null.
        return state.getValue(TOP) ? null : new CondenserBlockEntity(pos, state);
    }

    /** Only the server ticks the condenser. */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The type check makes the cast in the lambda match the condenser block entity.
        return level.isClientSide || type != RusticBlockEntities.CONDENSER.get() ? null
                : (l, p, s, be) -> CondenserBlockEntity.serverTick(l, p, s, (CondenserBlockEntity) be);
    }

    /** The body below a top half, or the position itself for the body. */
    private static BlockPos bodyPos(BlockState state, BlockPos pos) {
        // A click on the top half is routed to the body, which owns the tank and menu.
        return state.getValue(TOP) ? pos.below() : pos;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack held, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // Anything but a fluid container goes on to useWithoutItem and opens the menu.
        if (!FluidUtil.getFluidHandler(held).isPresent()
                || !(level.getBlockEntity(bodyPos(state, pos)) instanceof CondenserBlockEntityBase be))
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // Only the server moves fluid; the tank syncs itself to clients.
        if (!level.isClientSide) FluidUtil.interactWithFluidHandler(player, hand, be.getTank());
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    /** Opens the menu; the block entity writes its position for the client menu. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Passes when there is no body block entity, for example on a top half without its body.
        if (!(level.getBlockEntity(bodyPos(state, pos)) instanceof CondenserBlockEntityBase be)) return InteractionResult.PASS;
        if (!level.isClientSide) player.openMenu(be);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * On a real block change the body drops its slots and the other half is removed with flag 35
     * (update neighbours and clients, no drops), so a pair yields one condenser item however it
     * is broken.
     */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // The same block means only a state change, such as rotation, so nothing is dropped or
        // removed.
        if (!state.is(newState.getBlock())) {
            // Only the body has a block entity, so breaking a top half drops no slots here.
            if (level.getBlockEntity(pos) instanceof CondenserBlockEntityBase be) be.dropContents();
            BlockPos other = state.getValue(TOP) ? pos.below() : pos.above();
            BlockState otherState = level.getBlockState(other);
            // The TOP check removes only the opposite half, never an adjacent half of the same
            // kind from another condenser.
            if (otherState.is(this) && otherState.getValue(TOP) != state.getValue(TOP))
                level.setBlock(other, Blocks.AIR.defaultBlockState(), 35);
        }
        // super.onRemove removes the block entity, so the contents are dropped before this call.
        super.onRemove(state, level, pos, newState, moved);
    }
}
