package rustic.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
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

/**
 * Bush-style vine whose AGE runs from 0 to 7 and stops growing at 7.
 */
public class GrapeVineBlock extends BushBlock implements BonemealableBlock {

    public static final IntegerProperty AGE = BlockStateProperties.f_61409_;
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public GrapeVineBlock(Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(AGE); }

    @Override
    public VoxelShape m_5940_(BlockState s, BlockGetter w, BlockPos p, CollisionContext c) { return SHAPE; }

    /**
     * Random ticks are wanted only while the vine can still grow.
     */
    @Override
    public boolean m_6724_(BlockState state) { return state.m_61143_(AGE) < 7; }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.m_61143_(AGE);
        // Each random tick has a one in four chance of advancing one stage.
        if (age < 7 && random.m_188503_(4) == 0) {
            // Flag 2 sends the change to clients without a block update to neighbours.
            level.m_7731_(pos, state.m_61124_(AGE, age + 1), 2);
        }
    }

    @Override
    public boolean m_7370_(LevelReader l, BlockPos p, BlockState s, boolean c) {
        return s.m_61143_(AGE) < 7;
    }

    /**
     * Every bonemeal use succeeds once the vine is a valid target.
     */
    @Override
    public boolean m_214167_(Level l, RandomSource r, BlockPos p, BlockState s) { return true; }

    @Override
    public void m_214148_(ServerLevel l, RandomSource r, BlockPos p, BlockState s) {
        // Bonemeal adds a single stage, clamped so AGE never exceeds 7.
        l.m_7731_(p, s.m_61124_(AGE, Math.min(7, s.m_61143_(AGE) + 1)), 2);
    }
}
