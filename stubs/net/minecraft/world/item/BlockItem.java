// Stand-in for net.minecraft.world.item.BlockItem (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() { return block; }
    @Override public String getDescriptionId() { return block.getDescriptionId(); }

    @Override
    public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }

    /**
     * Plays no sound and emits no game event, unlike Minecraft.
     */
    public InteractionResult place(BlockPlaceContext ctx) {
        if (!ctx.canPlace()) return InteractionResult.FAIL;
        BlockState state = getPlacementState(ctx);
        if (state == null) return InteractionResult.FAIL;
        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        if (!level.setBlock(pos, state, 11)) return InteractionResult.FAIL;
        ItemStack stack = ctx.getItemInHand();
        level.setBlock(pos, stack.getOrDefault(net.minecraft.core.component.DataComponents.BLOCK_STATE, net.minecraft.world.item.component.BlockItemStateProperties.EMPTY).apply(level.getBlockState(pos)), 2);
        if (level.getBlockEntity(pos) != null) level.getBlockEntity(pos).applyComponentsFromItemStack(stack);
        state.getBlock().setPlacedBy(level, pos, level.getBlockState(pos), ctx.getPlayer(), stack);
        Player player = ctx.getPlayer();
        if (player == null || !player.isCreative()) stack.shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Tests survival only; Minecraft also rejects a state blocked by entities in the way.
     */
    protected BlockState getPlacementState(BlockPlaceContext ctx) {
        BlockState state = block.getStateForPlacement(ctx);
        return state != null && state.canSurvive(ctx.getLevel(), ctx.getClickedPos()) ? state : null;
    }
}
