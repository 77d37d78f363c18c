// Stand-in for net.minecraft.client.player.LocalPlayer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends AbstractClientPlayer {
    public Input input = new Input();

    public LocalPlayer(ClientLevel level) { super(level); }

    @Override public boolean isSpectator() { return Minecraft.getInstance().gameMode.getPlayerMode() == GameType.SPECTATOR; }
}
