package rustic.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraftforge.fluids.FluidUtil;

import org.jetbrains.annotations.Nullable;

import rustic.common.blockentity.EvaporatingBasinBlockEntity;
import rustic.common.registry.ModBlockEntities;

public class EvaporatingBasinBlock extends Block implements EntityBlock,RusticEntityBlock {

    /**
     * Collision box covering the full footprint but only 6 of 16 pixels high.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 6, 16);

    public EvaporatingBasinBlock(Properties props) { super(props); }

    @Override public RenderShape m_7514_(BlockState s) { return RenderShape.MODEL; }

    @Override
    public VoxelShape m_5940_(BlockState s, BlockGetter w, BlockPos p, CollisionContext c) { return SHAPE; }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new EvaporatingBasinBlockEntity(pos, state); }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server ticks the basin; client levels get no ticker at all.
        if (level.f_46443_) return null;
        // The helper yields a ticker only when the requested type is the basin's own registered
        // type.
        return RusticEntityBlock.createTickerHelper(type, ModBlockEntities.EVAPORATING_BASIN.get(),
                (given0, given1, given2, given3) -> EvaporatingBasinBlockEntity.tick(given0, given1, given2, given3));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Any other or missing block entity at this position lets the click fall through.
        if (!(level.m_7702_(pos) instanceof EvaporatingBasinBlockEntity be)) return InteractionResult.PASS;
        ItemStack held = player.m_21120_(hand);
        // Fluid containers take priority over item handling, so a bucket is never inserted into
        // the item slot.
        if (!held.m_41619_() && FluidUtil.getFluidHandler(held).isPresent()) {
            // Only the server moves fluid, then pushes the new tank state to clients.
            if (!level.f_46443_) { FluidUtil.interactWithFluidHandler(player, hand, be.getTank()); be.sync(); }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        if (!level.f_46443_) {
            if (!held.m_41619_()) {
                // The hand receives whatever slot 0 could not accept, so a partial insert leaves
                // the remainder held.
                player.m_21008_(hand, be.getItems().insertItem(0, held, false));
            } else if (!be.getItems().getStackInSlot(0).m_41619_()) {
                // An empty hand pulls up to 64 items from slot 0 and drops them one block above
                // the basin.
                Block.m_49840_(level, pos.m_7494_(), be.getItems().extractItem(0, 64, false));
            }
            be.sync();
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Contents drop only when the block itself changes, not on a state change of the same
        // block.
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof EvaporatingBasinBlockEntity be) be.dropContents();
            super.m_6810_(state, level, pos, newState, moved);
        }
    }
}
