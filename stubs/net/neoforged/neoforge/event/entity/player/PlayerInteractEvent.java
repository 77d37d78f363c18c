// Stand-in for net.neoforged.neoforge.event.entity.player.PlayerInteractEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public abstract class PlayerInteractEvent extends LivingEvent {
    protected PlayerInteractEvent(Player player) { super(player); }

    @Override public Player getEntity() { return (Player) super.getEntity(); }
    public Level getLevel() { return getEntity().level(); }

    public static class LeftClickEmpty extends PlayerInteractEvent {
        public LeftClickEmpty(Player player) { super(player); }
    }

    public static class LeftClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        private final Action action;

        /**
         * Position and face are dropped here, so unlike NeoForge there is no getPos or getFace to
         * read them back.
         */
        public LeftClickBlock(Player player, BlockPos pos, Direction face, Action action) {
            super(player);
            this.action = action;
        }

        public Action getAction() { return action; }

        public enum Action { START, STOP, ABORT, CLIENT_HOLD }
    }
}
