package rustic.content.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

import rustic.content.items.RusticItems;

/**
 * Horizontal rope overgrown by a grape vine. DIST counts the ropes from the stem (0 is right above
 * it); the vine spreads along horizontal ropes up to MAX_DIST and then bears grapes, which are
 * picked by hand. Breaking it leaves the bare rope.
 */
public class GrapeLeavesBlock extends BlockRopeBase implements BonemealableBlock {

    public static final MapCodec<GrapeLeavesBlock> CODEC = simpleCodec(GrapeLeavesBlock::new);
    /**
     * Each side spreads at most MAX_DIST ropes from the stem: with 3, one vine covers up to 7
     * ropes, 3 each way plus the one above the stem.
     */
    private static final int MAX_DIST = 3;
    /**
     * Its range must cover every dist passed to growOnto; setValue throws for a value outside
     * 0..MAX_DIST.
     */
    public static final IntegerProperty DIST = IntegerProperty.create("dist", 0, MAX_DIST);
    public static final BooleanProperty GRAPES = BooleanProperty.create("grapes");

    public GrapeLeavesBlock(Properties properties) {
        super(properties);
        // A fresh vine lies along X, right above the stem, and bears no grapes.
        this.registerDefaultState(this.defaultBlockState()
                .setValue(AXIS, Direction.Axis.X).setValue(DIST, 0).setValue(GRAPES, false));
    }

    /**
     * Turns a horizontal rope at pos into grape leaves at the given distance, keeping its axis.
     * Returns false, changing nothing, when pos holds anything else.
     */
    public static boolean growOnto(LevelAccessor level, BlockPos pos, int dist) {
        BlockState rope = level.getBlockState(pos);
        // Vertical ropes are refused, so the vine only runs along horizontal ropes.
        if (!rope.is(RusticBlocks.ROPE.get()) || rope.getValue(AXIS) == Direction.Axis.Y) {
            return false;
        }
        // GRAPES comes from the default state, so newly grown leaves start without grapes.
        level.setBlock(pos, RusticFarmBlocks.GRAPE_LEAVES.get().defaultBlockState()
                .setValue(AXIS, rope.getValue(AXIS)).setValue(DIST, dist), Block.UPDATE_ALL);
        return true;
    }

    @Override
    public MapCodec<GrapeLeavesBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(DIST, GRAPES);
    }

    /**
     * Spreads one rope further each way along the axis; where it cannot spread, it bears grapes.
     */
    private static void grow(BlockState state, ServerLevel level, BlockPos pos) {
        int dist = state.getValue(DIST);
        Direction.Axis axis = state.getValue(AXIS);
        boolean spread = false;
        // At MAX_DIST the vine skips spreading and goes straight to bearing grapes.
        if (dist < MAX_DIST) {
            spread = growOnto(level, pos.relative(axis, 1), dist + 1);
            // |= instead of || so the second side is still tried when the first side grew.
            spread |= growOnto(level, pos.relative(axis, -1), dist + 1);
        }
        // A vine that grew this time bears no grapes yet. Its next growth finds leaves rather than
        // rope on both sides, fails to spread, and then bears.
        if (!spread) {
            // Flag 2 sends the change to clients without a block update to neighbours.
            level.setBlock(pos, state.setValue(GRAPES, true), Block.UPDATE_CLIENTS);
        }
    }

    /**
     * Vines with grapes rest until picked.
     */
    @Override
    public boolean isRandomlyTicking(BlockState state) { return !state.getValue(GRAPES); }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // One random tick in four grows the vine.
        if (random.nextInt(4) == 0) {
            // Three ticks in four do nothing.
            grow(state, level, pos);
        }
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) { return !state.getValue(GRAPES); }

    /**
     * Every bonemeal on a vine without grapes does one growth step.
     */
    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Bonemeal runs the same single step as a successful random tick.
        grow(state, level, pos);
    }

    /**
     * Picking gives one bunch of grapes and leaves the vine to bear again.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Without grapes the click passes on to other handling.
        if (!state.getValue(GRAPES)) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide) {
            // Always one bunch per pick.
            popResource(level, pos, new ItemStack(RusticItems.GRAPES.get()));
            // Clearing GRAPES makes the block randomly tick again, so it can bear another bunch.
            level.setBlock(pos, state.setValue(GRAPES, false), Block.UPDATE_CLIENTS);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Runs after a player broke the vine; the loot holds only grapes, so the rope is put back.
     */
    @Override
    public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {
        // DIST and GRAPES are lost. The rope is plain again until a neighbouring vine grows back
        // onto it.
        level.setBlock(pos, RusticBlocks.ROPE.get().defaultBlockState().setValue(AXIS, state.getValue(AXIS)), Block.UPDATE_ALL);
    }
}
