// Stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private GameType localPlayerMode = GameType.SURVIVAL;

    public void setLocalMode(GameType type) { localPlayerMode = type; }
    public GameType getPlayerMode() { return localPlayerMode; }
    public boolean canHurtPlayer() { return localPlayerMode.isSurvival(); }
}
