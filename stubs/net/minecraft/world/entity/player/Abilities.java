// Stand-in for net.minecraft.world.entity.player.Abilities (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable, flying, mayfly, instabuild, mayBuild = true;
}
