// Stand-in for net.minecraft.network.codec.StreamDecoder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T> {
    T decode(I buffer);
}
