// Stand-in for net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
    public static final Codec<TwoLayersFeatureSize> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.validate(t -> t.equals("minecraft:two_layers_feature_size") ? DataResult.success(t) : DataResult.error(() -> "Unknown feature size " + t))
                    .fieldOf("type").forGetter(p -> "minecraft:two_layers_feature_size"),
            Codec.intRange(0, 81).fieldOf("limit").forGetter(TwoLayersFeatureSize::limit),
            Codec.intRange(0, 16).fieldOf("lower_size").forGetter(TwoLayersFeatureSize::lowerSize),
            Codec.intRange(0, 16).fieldOf("upper_size").forGetter(TwoLayersFeatureSize::upperSize)).apply(i, (t, l, lo, up) -> new TwoLayersFeatureSize(l, lo, up)));
}
