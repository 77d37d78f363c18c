// Stand-in for net.minecraft.stats.StatType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.stats;

public class StatType<T> {
    /**
     * A new Stat each call; vanilla keeps one per value.
     */
    public Stat<T> get(T value) { return new Stat<>(this, value); }
}
