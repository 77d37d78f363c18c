/*
 * A barrel that holds fluid in its block entity's tank. A held fluid container fills or drains
 * that tank on the server, and the barrel's own dropped item carries the tank's fluid as a data
 * component. The block entity renderer draws the barrel.
 */
package rustic.content.blocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.fluids.FluidUtil;

import org.jetbrains.annotations.Nullable;

import rustic.content.blockentity.LiquidBarrelBlockEntity;
import rustic.content.fluids.FluidContent;
import rustic.content.fluids.RusticDataComponents;

public class LiquidBarrelBlock extends Block implements EntityBlock {

    public LiquidBarrelBlock(Properties props) { super(props); }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new LiquidBarrelBlockEntity(pos, state); }

    /** The block entity renderer draws the barrel and its fluid; a block model would draw it twice. */
    @Override
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.ENTITYBLOCK_ANIMATED; }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack held, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // If this position has no barrel block entity, the click falls through to the default
        // block interaction.
        if (!(level.getBlockEntity(pos) instanceof LiquidBarrelBlockEntity be)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // Only items that expose a fluid handler act on the tank; an empty hand or any other item
        // passes through.
        if (!held.isEmpty() && FluidUtil.getFluidHandler(held).isPresent()) {
            // Only the server moves fluid and then calls sync; both sides report success, so the
            // hand swings on the client.
            if (!level.isClientSide) { FluidUtil.interactWithFluidHandler(player, hand, be.getTank()); be.sync(); }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * The dropped barrel keeps its fluid (read back on placement by the block entity); the
     * barrel_emptying recipe turns it into an empty barrel.
     */
    @Override
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = super.getDrops(state, params);
        // Fluid is written only when the loot context carries this barrel's block entity and its
        // tank holds something; an empty barrel drops unchanged.
        if (params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof LiquidBarrelBlockEntity be && !be.getTank().isEmpty()) {
            for (ItemStack drop : drops) {
                // Only drops of this block's own item get the component; other loot is left as it
                // is. The fluid is copied, so later changes to the tank don't alter the item.
                if (drop.is(asItem()))
                    drop.set(RusticDataComponents.FLUID_CONTENT.get(), new FluidContent(be.getTank().getFluid().copy()));
            }
        }
        return drops;
    }
}
