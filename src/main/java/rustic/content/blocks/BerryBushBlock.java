/*
 * Berry bush with an age from 0 to 5 that yields a configurable berry item. Random ticks raise it
 * one stage at a time until it reaches 5 and stops ticking, and bone meal jumps straight to 5.
 * Clicking a ripe bush on the server drops one berry and sets the age to 4, so one more growth
 * step ripens it again. The codec writes and reads the berry item under "berries".
 */
package rustic.content.blocks;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Berry bush that randomly grows to ripe (AGE 5); bone meal ripens it at once, and ripe berries
 * are picked by hand.
 */
public class BerryBushBlock extends BushBlock implements BonemealableBlock {

    /**
     * The codec saves the item the supplier returns at encode time and wraps the decoded item in a
     * new constant supplier.
     */
    public static final MapCodec<BerryBushBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            propertiesCodec(),
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("berries").forGetter(bush -> bush.berry.get()))
            .apply(instance, (properties, berries) -> new BerryBushBlock(properties, () -> berries)));

    public static final IntegerProperty AGE = BlockStateProperties.AGE_5;
    /**
     * Must equal the top of AGE_5, which runs from 0 to 5; every ripeness check compares against
     * this value.
     */
    private static final int MAX_AGE = 5;
    /**
     * One pixel in from each side and 14 pixels tall, so the box is 14 by 14 by 14 pixels.
     */
    private static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 14, 15);

    private final Supplier<? extends Item> berry;

    public BerryBushBlock(BlockBehaviour.Properties props, Supplier<? extends Item> berry) {
        super(props);
        this.berry = berry;
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
    }

    public Supplier<? extends Item> getBerry() {
        return berry;
    }

    public int getMaxAge() { return MAX_AGE; }

    /**
     * There is no range check here; setValue rejects any age outside 0 to 5.
     */
    public BlockState getStateForAge(int age) { return defaultBlockState().setValue(AGE, age); }

    @Override
    public MapCodec<BerryBushBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        // Ripe bushes are left out of random ticking, since randomTick would do nothing for them.
        return state.getValue(AGE) < MAX_AGE;
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.getValue(AGE);
        // Roughly a one in five chance per random tick to grow one stage.
        if (age < MAX_AGE && random.nextInt(5) == 0) {
            level.setBlock(pos, state.setValue(AGE, age + 1), Block.UPDATE_CLIENTS);
        }
    }

    /**
     * Picking gives one berry and steps the bush back one stage, so it ripens again.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (state.getValue(AGE) < MAX_AGE) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide) {
            popResource(level, pos, new ItemStack(berry.get()));
            level.setBlock(pos, state.setValue(AGE, MAX_AGE - 1), Block.UPDATE_CLIENTS);
        }
        // Returns SUCCESS on the client and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return state.getValue(AGE) < MAX_AGE;
    }
    /**
     * Bone meal never fails here, and isValidBonemealTarget has already excluded ripe bushes.
     */
    @Override public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.setBlock(pos, state.setValue(AGE, MAX_AGE), Block.UPDATE_CLIENTS);
    }
}
