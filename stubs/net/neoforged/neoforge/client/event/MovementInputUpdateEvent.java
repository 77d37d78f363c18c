// Stand-in for net.neoforged.neoforge.client.event.MovementInputUpdateEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.player.Input;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class MovementInputUpdateEvent extends LivingEvent {
    private final Input input;

    public MovementInputUpdateEvent(Player player, Input input) {
        super(player);
        this.input = input;
    }

    @Override public Player getEntity() { return (Player) super.getEntity(); }
    public Input getInput() { return input; }
}
