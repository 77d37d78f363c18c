package rustic.content.blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Crop grown on a crop stake, with ages 0 to 3; the ripe crop is picked by hand, and breaking it
 * leaves the stake behind.
 */
public class StakeCropBlock extends CropBlock {

    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;

    private final Supplier<? extends ItemLike> produce;
    private final Supplier<? extends ItemLike> seed;

    public StakeCropBlock(Supplier<? extends ItemLike> produce, Supplier<? extends ItemLike> seed, Properties props) {
        super(props);
        this.produce = produce;
        this.seed = seed;
    }

    public Supplier<? extends ItemLike> getProduce() { return produce; }

    @Override public IntegerProperty getAgeProperty() { return AGE; }

    /**
     * Must match the top value of AGE, or growth checks fall out of range.
     */
    @Override public int getMaxAge() { return 3; }

    /**
     * Seed is resolved on every call rather than stored at construction.
     */
    @Override protected ItemLike getBaseSeedId() { return seed.get(); }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    /**
     * A ripe crop gives one produce and steps back one stage, so it ripens again on the stake.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!isMaxAge(state)) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide) {
            popResource(level, pos, new ItemStack(produce.get()));
            level.setBlock(pos, getStateForAge(getMaxAge() - 1), Block.UPDATE_CLIENTS);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Runs after a player broke the crop; the loot holds no stake, so the stake is put back.
     */
    @Override
    public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {
        level.setBlock(pos, RusticFarmBlocks.CROP_STAKE.get().defaultBlockState(), Block.UPDATE_ALL);
    }
}
