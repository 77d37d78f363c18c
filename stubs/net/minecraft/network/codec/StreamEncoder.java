// Stand-in for net.minecraft.network.codec.StreamEncoder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamEncoder<O, T> {
    void encode(O buffer, T value);
}
