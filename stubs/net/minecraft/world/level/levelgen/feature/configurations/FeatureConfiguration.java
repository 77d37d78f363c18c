// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
