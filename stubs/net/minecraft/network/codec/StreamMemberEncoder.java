// Stand-in for net.minecraft.network.codec.StreamMemberEncoder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}
