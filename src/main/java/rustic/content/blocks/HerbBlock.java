package rustic.content.blocks;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Herb that grows from seed (AGE 0) to mature (AGE 3) with a smaller, centred outline. It stands
 * on any block with a full top face, so it takes sand, stone and netherrack as well as soil.
 */
public class HerbBlock extends BushBlock implements BonemealableBlock {

    public static final MapCodec<HerbBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            propertiesCodec(),
            BuiltInRegistries.ITEM.byNameCodec().optionalFieldOf("herb")
                    .forGetter(block -> Optional.ofNullable(block.herb).map(Supplier::get)))
            .apply(instance, (properties, herb) -> new HerbBlock(properties, herb.map(item -> (Supplier<Item>) () -> item).orElse(null))));

    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;
    private static final int MAX_AGE = 3;

    /**
     * Outline is 12 pixels wide and 13 tall, leaving a 2 pixel margin on each side.
     */
    private static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 13, 14);
    /**
     * Null for herbs whose own block item is the herb.
     */
    @Nullable
    private final Supplier<? extends Item> herb;

    public HerbBlock(Properties props, @Nullable Supplier<? extends Item> herb) {
        super(props);
        this.herb = herb;
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
    }

    /**
     * The item this herb drops: the supplied herb item, or the block's own item when none was given.
     */
    public Item getHerb() { return herb == null ? this.asItem() : herb.get(); }

    public int getMaxAge() { return MAX_AGE; }

    public BlockState getStateForAge(int age) { return this.defaultBlockState().setValue(AGE, age); }

    @Override
    public MapCodec<HerbBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }

    @Override
    public VoxelShape getShape(BlockState s, BlockGetter w, BlockPos p, CollisionContext c) { return SHAPE; }

    /**
     * Soil and farmland as for any bush, plus every full top face, so worldgen can place herbs on
     * sand, terracotta, cave floors and nether floors.
     */
    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.isFaceSturdy(level, pos, Direction.UP) || super.mayPlaceOn(state, level, pos);
    }

    /**
     * Random ticks are wanted only while the herb can still grow.
     */
    @Override
    public boolean isRandomlyTicking(BlockState state) { return state.getValue(AGE) < MAX_AGE; }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.getValue(AGE);
        // Each random tick has a one in five chance of advancing one stage; light does not matter,
        // so cave herbs grow too.
        if (age < MAX_AGE && random.nextInt(5) == 0) {
            // Flag 2 sends the change to clients without a block update to neighbours.
            level.setBlock(pos, state.setValue(AGE, age + 1), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) { return state.getValue(AGE) < MAX_AGE; }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.setBlock(pos, state.setValue(AGE, Math.min(MAX_AGE, state.getValue(AGE) + 1)), Block.UPDATE_CLIENTS);
    }
}
