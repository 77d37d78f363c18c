// Stand-in for net.minecraft.server.level.ServerPlayer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}
