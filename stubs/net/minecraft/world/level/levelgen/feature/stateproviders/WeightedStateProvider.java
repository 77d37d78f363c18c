// Stand-in for net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
    /**
     * An empty entries list decodes without error here; Minecraft rejects it when decoding.
     */
    static final MapCodec<WeightedStateProvider> MAP_CODEC = SimpleWeightedRandomList.wrappedCodec(BlockState.CODEC).fieldOf("entries")
            .xmap(WeightedStateProvider::new, p -> p.weightedList);

    private final SimpleWeightedRandomList<BlockState> weightedList;

    public WeightedStateProvider(SimpleWeightedRandomList<BlockState> list) { this.weightedList = list; }
    public WeightedStateProvider(SimpleWeightedRandomList.Builder<BlockState> builder) { this(builder.build()); }

    @Override public BlockState getState(RandomSource random, BlockPos pos) { return weightedList.getRandomValue(random).orElseThrow(); }
}
