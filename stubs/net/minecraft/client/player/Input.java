// Stand-in for net.minecraft.client.player.Input (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.player;

public class Input {
    public float leftImpulse, forwardImpulse;
    public boolean jumping, shiftKeyDown;
}
