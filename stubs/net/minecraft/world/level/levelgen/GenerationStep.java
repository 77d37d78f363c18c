// Stand-in for net.minecraft.world.level.levelgen.GenerationStep (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen;

import java.util.Locale;
import com.mojang.serialization.Codec;

public class GenerationStep {
    // Only the steps this mod decorates in, in the host's order.
    public enum Decoration {
        UNDERGROUND_ORES, UNDERGROUND_DECORATION, VEGETAL_DECORATION;

        /**
         * Unknown names throw here; Minecraft's codec returns a decode error.
         */
        public static final Codec<Decoration> CODEC = Codec.STRING.xmap(s -> valueOf(s.toUpperCase(Locale.ROOT)), d -> d.name().toLowerCase(Locale.ROOT));
    }
}
