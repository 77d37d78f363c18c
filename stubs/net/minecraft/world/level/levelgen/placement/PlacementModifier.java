// Stand-in for net.minecraft.world.level.levelgen.placement.PlacementModifier (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.*;

// This mod places its features without modifiers, so none is modelled and a listed one is refused.
public abstract class PlacementModifier {
    public static final Codec<PlacementModifier> CODEC = standin.Json.codec(m -> null, j -> DataResult.error(() -> "Placement modifiers are not supported: " + j));
}
