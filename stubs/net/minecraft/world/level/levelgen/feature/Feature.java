// Stand-in for net.minecraft.world.level.levelgen.feature.Feature (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
}
