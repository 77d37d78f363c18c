// Stand-in for net.minecraft.client.resources.PlayerSkin (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.resources;

public final class PlayerSkin {
    public enum Model { SLIM, WIDE }
}
