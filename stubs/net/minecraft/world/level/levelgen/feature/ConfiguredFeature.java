// Stand-in for net.minecraft.world.level.levelgen.feature.ConfiguredFeature (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
}
