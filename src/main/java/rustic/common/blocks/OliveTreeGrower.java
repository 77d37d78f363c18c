/*
 * Grows a sapling into one fixed configured feature, the olive_tree entry in the mod's namespace,
 * on every growth attempt.
 */
package rustic.common.blocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

import rustic.Rustic;

public class OliveTreeGrower extends AbstractTreeGrower {
    public static final ResourceKey<ConfiguredFeature<?, ?>> FEATURE = ResourceKey.m_135785_(
            Registries.f_256911_, Rustic.location("olive_tree"));

    /**
     * The random source and flower flag are ignored, so every growth gives the same tree, and null
     * is never returned.
     */
    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        return FEATURE;
    }
}
