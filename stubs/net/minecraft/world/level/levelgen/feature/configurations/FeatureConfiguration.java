// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.stream.Stream;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public interface FeatureConfiguration {
    default Stream<ConfiguredFeature<?, ?>> getFeatures() { return Stream.empty(); }
}
