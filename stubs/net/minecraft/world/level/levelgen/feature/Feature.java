// Stand-in for net.minecraft.world.level.levelgen.feature.Feature (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.*;

public abstract class Feature<FC extends FeatureConfiguration> {
    // A plain vein: a random walk of `size` steps that replaces each block the target rule accepts.
    public static final Feature<OreConfiguration> ORE = register("ore", new Feature<>(OreConfiguration.CODEC) {
        // A random walk, unlike Minecraft's ore feature, which fills a blob shape and can discard
        // blocks exposed to air.
        @Override public boolean place(FeaturePlaceContext<OreConfiguration> ctx) {
            boolean placed = false;
            BlockPos pos = ctx.origin();
            for (int i = 0; i < ctx.config().size; i++) {
                for (OreConfiguration.TargetBlockState t : ctx.config().targetStates)
                    if (t.target.test(ctx.level().getBlockState(pos), ctx.random())) { placed |= ctx.level().setBlock(pos, t.state, 2); break; }
                pos = pos.relative(Direction.values()[ctx.random().nextInt(6)]);
            }
            return placed;
        }
    });
    public static final Feature<TreeConfiguration> TREE = register("tree", new Feature<>(TreeConfiguration.CODEC) {
        @Override public boolean place(FeaturePlaceContext<TreeConfiguration> ctx) { return ctx.config().place(ctx.level(), ctx.random(), ctx.origin()); }
    });
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = register("simple_block", new Feature<>(SimpleBlockConfiguration.CODEC) {
        // Double-tall plants get only their lower block here; Minecraft's simple-block feature
        // also places the upper half.
        @Override public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> ctx) {
            BlockState state = ctx.config().toPlace().getState(ctx.random(), ctx.origin());
            return state.canSurvive(ctx.level(), ctx.origin()) && ctx.level().setBlock(ctx.origin(), state, 2);
        }
    });

    private final MapCodec<ConfiguredFeature<FC, Feature<FC>>> configuredCodec;

    public Feature(Codec<FC> codec) { this.configuredCodec = codec.fieldOf("config").xmap(c -> new ConfiguredFeature<>(this, c), ConfiguredFeature::config); }

    private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String name, F feature) { return Registry.register(BuiltInRegistries.FEATURE, name, feature); }

    public MapCodec<ConfiguredFeature<FC, Feature<FC>>> configuredCodec() { return configuredCodec; }

    public abstract boolean place(FeaturePlaceContext<FC> ctx);

    /**
     * Skips the ensureCanWrite check that Minecraft makes before placing.
     */
    public boolean place(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return place(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, origin, config));
    }
}
