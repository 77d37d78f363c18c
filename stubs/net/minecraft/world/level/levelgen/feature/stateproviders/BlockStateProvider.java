// Stand-in for net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    // Simple providers are written as a weighted list of one entry; both JSON forms read back.
    public static final Codec<BlockStateProvider> CODEC = Codec.STRING.dispatch("type", p -> "minecraft:weighted_state_provider", t -> switch (t) {
        case "minecraft:simple_state_provider" -> BlockState.CODEC.fieldOf("state").xmap(s -> simple(s), p -> p.getState(RandomSource.create(0), BlockPos.ZERO));
        // Any other type, even an unknown one, is read as weighted here; vanilla rejects unknown
        // types.
        default -> WeightedStateProvider.MAP_CODEC;
    });

    public abstract BlockState getState(RandomSource random, BlockPos pos);

    public static BlockStateProvider simple(Block block) { return simple(block.defaultBlockState()); }
    public static BlockStateProvider simple(BlockState state) { return new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>builder().add(state)); }
}
