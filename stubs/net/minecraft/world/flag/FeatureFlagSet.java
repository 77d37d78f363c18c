// Stand-in for net.minecraft.world.flag.FeatureFlagSet (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.flag;

// Experimental feature toggles are not modelled; every block counts as enabled.
public final class FeatureFlagSet {
}
