// Stand-in for net.minecraft.network.protocol.game.ClientGamePacketListener (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
