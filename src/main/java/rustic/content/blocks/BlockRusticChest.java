package rustic.content.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Base of the chest-like blocks (vase, barrel, cabinet): using it opens the block's menu, breaking
 * it drops the container contents. It declares no state properties, so subclasses define their
 * whole state.
 */
public abstract class BlockRusticChest extends BaseEntityBlock {

    protected BlockRusticChest(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Each concrete chest block supplies its own codec.
     */
    @Override
    protected abstract MapCodec<? extends BlockRusticChest> codec();

    /** Drawn from the block model; BaseEntityBlock would default to invisible. */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Opens the menu from {@link #getMenuProvider}, which is the block entity unless a subclass
     * joins several containers.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide) {
            // A null provider opens nothing, but the click still counts as a success.
            MenuProvider provider = state.getMenuProvider(level, pos);
            if (provider != null)
                player.openMenu(provider);
        }
        // SUCCESS on the client, which swings the arm, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /** Drops the contents only when the block is replaced by another block, not on a state change. */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // This has to run before super.onRemove, which removes the block entity that the contents
        // are read from.
        Containers.dropContentsOnDestroy(state, newState, level, pos);
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
