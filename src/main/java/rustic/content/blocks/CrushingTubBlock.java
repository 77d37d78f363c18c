package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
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
import net.neoforged.neoforge.fluids.FluidUtil;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.CrushingTubBlockEntity;

/**
 * Crushing Tub block – takes an item into its internal inventory and crushes it
 * when a living entity steps on it. Has a fluid tank and supports fluid interaction.
 */
public class CrushingTubBlock extends Block implements EntityBlock {

    /**
     * Full width but 12 pixels high, so an entity standing on it is at that height.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 12, 16);

    public CrushingTubBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * The tub's renderer draws the block model itself, so the chunk mesh leaves it out.
     */
    @Override
    protected RenderShape getRenderShape(BlockState s) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CrushingTubBlockEntity(pos, state);
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Only living entities crush, and only on the server.
        if (!level.isClientSide && entity instanceof LivingEntity living) {
            if (level.getBlockEntity(pos) instanceof CrushingTubBlockEntity be) {
                be.crush(living);
            }
        }
        // Still calls the parent so normal stepping behaviour runs.
        super.stepOn(level, pos, state, entity);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack held, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // An empty hand goes on to useWithoutItem.
        if (held.isEmpty() || !(level.getBlockEntity(pos) instanceof CrushingTubBlockEntity tub))
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;

        // Fluid interaction when the player holds a fluid container
        // Any fluid container takes priority over putting the item into slot 0.
        if (FluidUtil.getFluidHandler(held).isPresent()) {
            if (!level.isClientSide) {
                // The tank can change here without a save call, so sync() marks it dirty and
                // updates clients.
                FluidUtil.interactWithFluidHandler(player, hand, tub.getTank());
                tub.sync();
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        // Item interaction – insert held item
        if (!level.isClientSide) {
            // insertItem returns what did not fit; the hand keeps the rest, or becomes empty.
            player.setItemInHand(hand, tub.getItemHandler().insertItem(0, held, false));
            tub.sync();
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof CrushingTubBlockEntity tub)) return InteractionResult.PASS;
        // Sneaking with an empty hand pulls the stored item out above the tub.
        if (!level.isClientSide) {
            if (player.isShiftKeyDown() && !tub.getItemHandler().getStackInSlot(0).isEmpty()) {
                Block.popResource(level, pos.above(), tub.getItemHandler().extractItem(0, 64, false));
            }
            tub.sync();
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Only an actual block change drops the contents and removes the entity; a state change of
        // the same block keeps both.
        if (!state.is(newState.getBlock())) {
            if (level.getBlockEntity(pos) instanceof CrushingTubBlockEntity crush) {
                crush.dropContents();
            }
            super.onRemove(state, level, pos, newState, moved);
        }
    }
}
