// Stand-in for net.minecraft.server.level.ServerPlayerGameMode (not served here): plain behaviour for this mod's calls only.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    /** A player breaks the block: the block hears of it, is removed, then drops what it drops unless in creative. */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return false;
        BlockEntity be = level.getBlockEntity(pos);
        BlockState destroyed = state.getBlock().playerWillDestroy(level, pos, state, player);
        if (!level.removeBlock(pos, false)) return false;
        destroyed.getBlock().destroy(level, pos, destroyed);
        // Drops whatever tool is held; the host calls playerDestroy only when the tool is right
        // for the block.
        if (!player.isCreative()) state.getBlock().playerDestroy(level, player, pos, destroyed, be, player.getMainHandItem().copy());
        return true;
    }
}
