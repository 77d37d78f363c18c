// Stand-in for net.minecraft.world.level.block.entity.ContainerOpenersCounter (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class ContainerOpenersCounter {
    private int openCount;

    protected abstract void onOpen(Level level, BlockPos pos, BlockState state);
    protected abstract void onClose(Level level, BlockPos pos, BlockState state);
    protected abstract void openerCountChanged(Level level, BlockPos pos, BlockState state, int count, int openCount);
    protected abstract boolean isOwnContainer(Player player);

    public void incrementOpeners(Player player, Level level, BlockPos pos, BlockState state) { set(level, pos, state, openCount + 1); }
    public void decrementOpeners(Player player, Level level, BlockPos pos, BlockState state) { set(level, pos, state, openCount - 1); }

    // Counts the players near the block whose open menu is this container; a recheck stays scheduled while any is left.
    public void recheckOpeners(Level level, BlockPos pos, BlockState state) {
        set(level, pos, state, level.getEntitiesOfClass(Player.class, new AABB(pos).inflate(5), this::isOwnContainer).size());
    }

    private void set(Level level, BlockPos pos, BlockState state, int count) {
        int old = openCount;
        openCount = count;
        if (old == 0 && count > 0) onOpen(level, pos, state);
        else if (old > 0 && count == 0) onClose(level, pos, state);
        openerCountChanged(level, pos, state, old, count);
        // The game schedules this only for a first opener or for a recheck that still finds some;
        // here any change that leaves openers does, and no open or close game events are sent.
        if (count > 0) level.scheduleTick(pos, state.getBlock(), 5);
    }
}
