// Stand-in for net.minecraft.advancements.Criterion (not served here): plain behaviour for this mod's calls only.
package net.minecraft.advancements;

// Unlock criteria are only required to be present; recipe advancements are not generated.
public final class Criterion<T> {
}
