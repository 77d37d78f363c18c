// Stand-in for net.neoforged.neoforge.common.world.BiomeModifier (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.*;

public interface BiomeModifier {
    // The one modifier type this mod writes.
    Codec<BiomeModifier> DIRECT_CODEC = Codec.STRING.validate(t -> t.equals("neoforge:add_features") ? DataResult.success(t)
            : DataResult.error(() -> "Unknown biome modifier type " + t)).dispatch("type", m -> "neoforge:add_features", t -> BiomeModifiers.AddFeaturesBiomeModifier.CODEC);
}
