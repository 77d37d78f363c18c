// Stand-in for net.minecraft.world.level.GameType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public boolean isSurvival() { return this == SURVIVAL || this == ADVENTURE; }
}
