/*
 * Seeds move up one AGE stage at a time, either on one in five random ticks or on every bone meal.
 * On the step after AGE 3 they replace themselves with the default state of the configured
 * sapling. The sapling is held as a Supplier, so it is resolved only when growing or encoding. The
 * codec stores it by registry name and wraps the decoded block back into a supplier.
 */
package rustic.content.blocks;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Planted apple seeds that grow through AGE 0 to 3 and then turn into the apple sapling.
 */
public class AppleSeedsBlock extends BushBlock implements BonemealableBlock {

    /**
     * The getter calls sapling.get(), so the supplier must resolve whenever the block is encoded.
     */
    public static final MapCodec<AppleSeedsBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            propertiesCodec(),
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("sapling").forGetter(seeds -> seeds.sapling.get()))
            .apply(instance, (properties, sapling) -> new AppleSeedsBlock(properties, () -> sapling)));

    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;
    /**
     * Must equal the top value of AGE_3; a larger value would let grow() call setValue with an age
     * the property rejects.
     */
    private static final int MAX_AGE = 3;

    private final Supplier<? extends Block> sapling;

    public AppleSeedsBlock(BlockBehaviour.Properties properties, Supplier<? extends Block> sapling) {
        super(properties);
        this.sapling = sapling;
        // Fresh seeds start at stage 0, so they need four growth steps to reach the sapling.
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    public MapCodec<AppleSeedsBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    /**
     * One stage up, or the sapling once the seeds are at the top age.
     */
    private void grow(BlockState state, ServerLevel level, BlockPos pos) {
        int age = state.getValue(AGE);
        // Trace: age 2 becomes 3 and stays seeds, then age 3 becomes the sapling. UPDATE_ALL
        // notifies neighbours and sends the change to clients.
        level.setBlock(pos, age < MAX_AGE ? state.setValue(AGE, age + 1) : sapling.get().defaultBlockState(), Block.UPDATE_ALL);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) { return true; }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Each random tick has a one in five chance of growing.
        if (random.nextInt(5) == 0) {
            grow(state, level, pos);
        }
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) { return true; }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        grow(state, level, pos);
    }
}
