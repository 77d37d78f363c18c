package rustic.content.blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import rustic.content.items.StakeCropSeedItem;

/**
 * Wooden stake that rope ties into a tied stake and stake crop seeds turn into their crop.
 */
public class CropStakeBlock extends Block {

    /**
     * Centred post 4 pixels square and a full block high; the tied stake shares it.
     */
    static final VoxelShape SHAPE = Block.box(6, 0, 6, 10, 16, 10);

    /**
     * Resolved only when rope is used, so the tied stake block need not exist yet when this one is
     * built.
     */
    private final Supplier<Block> tiedStake;

    public CropStakeBlock(BlockBehaviour.Properties properties, Supplier<Block> tiedStake) {
        super(properties);
        this.tiedStake = tiedStake;
    }

    /**
     * Rope gives the tied stake joined to its neighbours; a seed gives its crop where the crop can
     * survive (on farmland). Either uses one item unless the player is in creative mode.
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        BlockState result;
        if (stack.is(RusticBlocks.ROPE.get().asItem())) {
            // The tied state is worked out against the blocks around pos at the moment the rope is
            // used.
            result = StakeTiedBlock.withConnections(tiedStake.get().defaultBlockState(), level, pos);
        } else if (stack.getItem() instanceof StakeCropSeedItem seed && seed.getCropState().canSurvive(level, pos)) {
            // canSurvive was checked at pos while the stake still stood there; the crop then
            // replaces the stake entirely.
            result = seed.getCropState();
        } else {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Only the server swaps the block, plays the sound and takes the item. The client still
        // reports success, so both sides agree the use was handled.
        if (!level.isClientSide) {
            level.setBlock(pos, result, Block.UPDATE_ALL);
            RusticDrops.playPlaceSound(level, pos, result);
            if (!player.getAbilities().instabuild) {
                // Exactly one rope or seed per use, whatever the stack size.
                stack.shrink(1);
            }
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Outline only; collision is empty below.
        return SHAPE;
    }

    /**
     * No collision, so the stake does not count as solid and farmland under it stays farmland.
     */
    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }
}
