// Stand-in for net.neoforged.neoforge.network.handling.IPayloadContext (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();
}
