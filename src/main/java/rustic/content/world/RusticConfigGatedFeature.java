/*
 * World-gen feature that wraps another configured feature and runs it only where its RusticGenKnob
 * allows, checking dimension, then the biome at the origin, then chance. It calls the inner
 * feature at one scatter position per attempt, up to the knob's attempt count. The result is true
 * if any of those inner placements succeeded. For tree knobs with natural placement on, the chance
 * is rolled per attempt instead of once up front.
 */
package rustic.content.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class RusticConfigGatedFeature extends Feature<RusticConfigGatedFeature.Configuration> {

    public RusticConfigGatedFeature(Codec<Configuration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<Configuration> ctx) {

        Configuration config = ctx.config();
        RusticGenKnob knob = config.knob();
        WorldGenLevel level = ctx.level();

        if (!knob.dimensionAllows(level.getLevel().dimension())) return false;
        BlockPos origin = ctx.origin();
        if (!knob.biomeAllows(level, origin)) return false;

        RandomSource source = ctx.random();
        boolean naturalSpread = knob.naturalSpread();
        // Without natural spread, the chance gates the whole call once. With it, this check is
        // skipped and the per-attempt roll below applies instead.
        if (knob.rollsChance() && !naturalSpread && source.nextFloat() >= knob.chance()) return false;

        ConfiguredFeature<?, ?> inner = config.inner().value();
        boolean placed = false;

        for (int i = 0; i < knob.attempts(); i++) {

            // With chance 0.1 and 10 attempts, about one attempt on average gets past this roll to
            // the scatter step.
            if (naturalSpread && source.nextFloat() >= knob.chance()) continue;

            BlockPos pos = knob.scatter().apply(source, level, origin);
            // A null from scatter means the column was rejected; the attempt is used up without
            // placing anything.
            if (pos == null) continue;

            // The loop keeps going after a success, so several copies of the inner feature can be
            // placed in one call.
            if (inner.place(level, ctx.chunkGenerator(), source, pos)) placed = true;

        }

        return placed;
    }

    /**
     * Pairs the wrapped feature with the knob that gates it; they are encoded under the fields
     * "inner" and "knob".
     */
    public record Configuration(Holder<ConfiguredFeature<?, ?>> inner, RusticGenKnob knob) implements FeatureConfiguration {

        // The knob is serialized by its enum name rather than its ordinal.
        private static final Codec<RusticGenKnob> KNOB_CODEC = Codec.STRING.xmap(RusticGenKnob::valueOf, Enum::name);

        public static final Codec<Configuration> CODEC = RecordCodecBuilder.create(inst ->
                inst.group(
                        ConfiguredFeature.CODEC.fieldOf("inner").forGetter(Configuration::inner),
                        KNOB_CODEC.fieldOf("knob").forGetter(Configuration::knob)
                ).apply(inst, Configuration::new)
        );

        @Override
        public Stream<ConfiguredFeature<?, ?>> getFeatures() {
            // Reports the inner feature's own features through this wrapper.
            return this.inner.value().getFeatures();
        }

    }

}
