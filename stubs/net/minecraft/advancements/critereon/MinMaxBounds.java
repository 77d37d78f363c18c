// Stand-in for net.minecraft.advancements.critereon.MinMaxBounds (not served here): plain behaviour for this mod's calls only.
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface MinMaxBounds<T extends Number> {
    record Doubles(Optional<Double> min, Optional<Double> max) implements MinMaxBounds<Double> {
        public static final Doubles ANY = new Doubles(Optional.empty(), Optional.empty());
        // Either {"min": a, "max": b} (each optional) or one number for an exact value.
        public static final Codec<Doubles> CODEC = Codec.withAlternative(RecordCodecBuilder.create(i -> i.group(
                Codec.DOUBLE.optionalFieldOf("min").forGetter(Doubles::min),
                Codec.DOUBLE.optionalFieldOf("max").forGetter(Doubles::max)
        ).apply(i, Doubles::new)), Codec.DOUBLE.xmap(d -> new Doubles(Optional.of(d), Optional.of(d)), b -> b.min().orElseThrow()));

        public boolean matches(double value) { return min.map(m -> m <= value).orElse(true) && max.map(m -> value <= m).orElse(true); }
    }
}
