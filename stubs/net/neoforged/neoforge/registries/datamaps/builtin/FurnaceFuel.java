// Stand-in for net.neoforged.neoforge.registries.datamaps.builtin.FurnaceFuel (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.registries.datamaps.builtin;

import com.mojang.serialization.Codec;

public record FurnaceFuel(int burnTime) {
    public static final Codec<FurnaceFuel> CODEC = Codec.intRange(0, Integer.MAX_VALUE).fieldOf("burn_time").xmap(FurnaceFuel::new, FurnaceFuel::burnTime).codec();
}
