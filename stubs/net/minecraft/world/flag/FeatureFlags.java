// Stand-in for net.minecraft.world.flag.FeatureFlags (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlagSet DEFAULT_FLAGS = new FeatureFlagSet();
}
