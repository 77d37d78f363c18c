// Stand-in for net.minecraft.stats.Stat (not served here): plain behaviour for this mod's calls only.
package net.minecraft.stats;

public record Stat<T>(StatType<T> getType, T getValue) {
}
