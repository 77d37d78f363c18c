/*
 * Item that plants its herb block on top of the clicked block. The herb is obtained through a
 * supplier, and each successful planting uses up one item unless the player is in creative mode.
 */
package rustic.content.items;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import rustic.content.blocks.HerbBlock;
import rustic.content.blocks.RusticDrops;

public class ItemHerbEdible extends Item {

    /**
     * Resolved on each use rather than when the item is constructed.
     */
    private final Supplier<? extends HerbBlock> herbBlock;

    public ItemHerbEdible(Properties properties, Supplier<? extends HerbBlock> herbBlock) {
        super(properties);
        this.herbBlock = herbBlock;
    }

    public HerbBlock getHerbBlock() {
        return this.herbBlock.get();
    }

    /**
     * The herb goes above the clicked position whatever face was clicked. If that spot is not
     * empty, or the herb's default state cannot survive there, PASS lets other handling run.
     */
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos groundPos = context.getClickedPos();
        BlockPos plantPos = groundPos.above();
        BlockState herbState = this.herbBlock.get().defaultBlockState();
        if (!level.isEmptyBlock(plantPos) || !herbState.canSurvive(level, plantPos)) {
            return InteractionResult.PASS;
        }
        // Only the server places the block with UPDATE_ALL, plays the sound and shrinks the stack;
        // the client only reports success so the hand swings.
        if (!level.isClientSide) {
            level.setBlock(plantPos, herbState, Block.UPDATE_ALL);
            RusticDrops.playPlaceSound(level, plantPos, herbState);
            Player player = context.getPlayer();
            ItemStack stack = context.getItemInHand();
            if (player != null && !player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
