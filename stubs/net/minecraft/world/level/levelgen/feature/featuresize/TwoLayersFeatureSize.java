// Stand-in for net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Lacks Minecraft's min_clipped_height and per-height size logic; placing reads only limit.
 */
public record TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
    public static final Codec<TwoLayersFeatureSize> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.intRange(0, 81).fieldOf("limit").forGetter(TwoLayersFeatureSize::limit),
            Codec.intRange(0, 16).fieldOf("lower_size").forGetter(TwoLayersFeatureSize::lowerSize),
            Codec.intRange(0, 16).fieldOf("upper_size").forGetter(TwoLayersFeatureSize::upperSize)).apply(i, TwoLayersFeatureSize::new));
}
