package rustic.common.blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Berry bush that randomly ripens; bone meal ripens it at once.
 */
public class BerryBushBlock extends BushBlock implements BonemealableBlock {

    public static final BooleanProperty RIPE = BooleanProperty.m_61465_("ripe");
    /**
     * Pixel units: 1 to 15 across, 0 to 14 high, leaving a one pixel gap at the sides and two at
     * the top.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 14, 15);

    private final Supplier<? extends ItemLike> berry;

    public BerryBushBlock(Supplier<? extends ItemLike> berry, BlockBehaviour.Properties props) {
        super(props);
        this.berry = berry;
        // New bushes start unripe.
        m_49959_(f_49792_.m_61090_().m_61124_(RIPE, false));
    }

    public Supplier<? extends ItemLike> getBerry() {
        return berry;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(RIPE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Only unripe bushes take random ticks, so ripe ones cost nothing per tick.
        return !state.m_61143_(RIPE);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Roughly a one in five chance per random tick to ripen.
        if (!state.m_61143_(RIPE) && random.m_188503_(5) == 0) {
            // Flag 2 sends the change to clients without a neighbour update.
            level.m_7731_(pos, state.m_61124_(RIPE, true), 2);
        }
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // Bone meal only applies to unripe bushes, so it is not used up on a ripe one.
        return !state.m_61143_(RIPE);
    }
    /**
     * Bone meal always succeeds, unlike the random one in five chance of the tick.
     */
    @Override public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state.m_61124_(RIPE, true), 2);
    }
}
