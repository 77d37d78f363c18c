// Stand-in for net.minecraft.client.multiplayer.ClientLevel (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level implements BlockAndTintGetter {
    public ClientLevel() { super(true); }
}
