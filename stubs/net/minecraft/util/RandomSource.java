// Stand-in for net.minecraft.util.RandomSource (not served here): plain behaviour for this mod's calls only.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /**
     * Seeds from System.nanoTime, where vanilla draws a fresh seed from its own seed generator.
     */
    static RandomSource create() { return create(System.nanoTime()); }
    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            @Override public int nextInt() { return r.nextInt(); }
            @Override public int nextInt(int bound) { return r.nextInt(bound); }
            @Override public long nextLong() { return r.nextLong(); }
            @Override public float nextFloat() { return r.nextFloat(); }
            @Override public double nextDouble() { return r.nextDouble(); }
            @Override public boolean nextBoolean() { return r.nextBoolean(); }
            @Override public double nextGaussian() { return r.nextGaussian(); }
        };
    }

    int nextInt();
    int nextInt(int bound);
    long nextLong();
    float nextFloat();
    double nextDouble();
    boolean nextBoolean();
    double nextGaussian();
    default int nextInt(int min, int max) { return min + nextInt(max - min); }
    default int nextIntBetweenInclusive(int min, int max) { return min + nextInt(max - min + 1); }
}
