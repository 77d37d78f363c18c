// Stand-in for net.minecraft.network.protocol.Packet (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.protocol;

public interface Packet<T> {}
