package rustic.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fluids.FluidUtil;

import org.jetbrains.annotations.Nullable;

import rustic.common.blockentity.CrushingTubBlockEntity;

/**
 * Crushing Tub block – takes an item into its internal inventory and crushes it
 * when a living entity steps on it. Has a fluid tank and supports fluid interaction.
 */
public class CrushingTubBlock extends Block implements EntityBlock {

    /**
     * Full width but 12 pixels high, so an entity standing on it is at that height.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 12, 16);

    public CrushingTubBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public RenderShape m_7514_(BlockState s) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CrushingTubBlockEntity(pos, state);
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Only living entities crush, and only on the server.
        if (!level.f_46443_ && entity instanceof LivingEntity living) {
            if (level.m_7702_(pos) instanceof CrushingTubBlockEntity be) {
                be.crush(living);
            }
        }
        // Still calls the parent so normal stepping behaviour runs.
        super.m_141947_(level, pos, state, entity);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                 Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof CrushingTubBlockEntity tub)) return InteractionResult.PASS;

        // Fluid interaction when the player holds a fluid container
        ItemStack held = player.m_21120_(hand);
        // Any fluid container takes priority over putting the item into slot 0.
        if (!held.m_41619_() && FluidUtil.getFluidHandler(held).isPresent()) {
            if (!level.f_46443_) {
                // The tank can change here without a save call, so sync() marks it dirty and
                // updates clients.
                FluidUtil.interactWithFluidHandler(player, hand, tub.getTank());
                tub.sync();
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Item interaction – insert held item or pull stored item
        if (!level.f_46443_) {
            if (!held.m_41619_()) {
                // insertItem returns what did not fit; the hand keeps the rest, or becomes empty.
                held = tub.getItems().insertItem(0, held, false);
                player.m_21008_(hand, held);
            } else if (player.m_6144_() && !tub.getItems().getStackInSlot(0).m_41619_()) {
                Block.m_49840_(level, pos.m_7494_(), tub.getItems().extractItem(0, 64, false));
            }
            tub.sync();
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Only an actual block change drops the contents and removes the entity; a state change of
        // the same block keeps both.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof CrushingTubBlockEntity crush) {
                crush.dropContents();
            }
            super.m_6810_(state, level, pos, newState, moved);
        }
    }
}
