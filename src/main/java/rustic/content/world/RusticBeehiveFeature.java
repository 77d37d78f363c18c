/*
 * World-gen feature that places at most one beehive block per call, facing a random horizontal
 * direction, at a spot found by the BEEHIVE knob's scatter. It checks, in order, the knob's
 * dimension whitelist, the biome at the origin and a single chance roll. It then tries up to the
 * configured number of scatter attempts and reports whether a hive was set.
 */
package rustic.content.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import rustic.content.blocks.BlockBeehive;
import rustic.content.blocks.BlockRotatable;
import rustic.content.blocks.RusticFarmBlocks;

public class RusticBeehiveFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Indexed by nextInt(4), giving each horizontal facing an equal share.
     */
    private static final Direction[] ORIENTATIONS = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    public RusticBeehiveFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {

        RusticGenKnob knob = RusticGenKnob.BEEHIVE;
        WorldGenLevel level = ctx.level();

        if (!knob.dimensionAllows(level.getLevel().dimension())) return false;
        BlockPos origin = ctx.origin();
        if (!knob.biomeAllows(level, origin)) return false;

        RandomSource source = ctx.random();
        // A single roll gates the whole call. With chance 0.25, a roll of 0.3 aborts and a roll of
        // 0.2 continues.
        if (knob.rollsChance() && source.nextFloat() >= knob.chance()) return false;

        BlockBeehive beehive = RusticFarmBlocks.BEEHIVE.get();

        // Scatter returns null when a column has no leaf canopy with empty space beneath, so
        // attempts are spent until one works. With 0 attempts nothing is placed.
        for (int i = 0; i < knob.attempts(); i++) {

            BlockPos pos = knob.scatter().apply(source, level, origin);
            if (pos == null) continue;

            BlockState state = beehive.defaultBlockState().setValue(BlockRotatable.FACING, ORIENTATIONS[source.nextInt(4)]);
            level.setBlock(pos, state, Block.UPDATE_ALL);
            // Returns after the first hive, so a call never places more than one.
            return true;
        }

        return false;
    }

}
