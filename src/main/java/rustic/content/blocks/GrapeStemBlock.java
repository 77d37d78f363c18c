/*
 * Grows a grape stem through AGE stages 0 to 7 and then turns the rope above it into grape leaves.
 * Random ticks drive both steps: one tick in four either raises AGE by one or, at AGE 7, calls
 * GrapeLeavesBlock.growOnto on the block above with distance 0. Bone meal only raises AGE and is
 * accepted only below 7. The stem's own state is the only thing it changes until it is full grown;
 * after that, each change happens at the block above.
 */
package rustic.content.blocks;

import com.mojang.serialization.MapCodec;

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
 * Bush-style vine whose AGE runs from 0 to 7; once grown it climbs onto a horizontal rope right
 * above it, which becomes grape leaves.
 */
public class GrapeStemBlock extends BushBlock implements BonemealableBlock {

    public static final MapCodec<GrapeStemBlock> CODEC = simpleCodec(GrapeStemBlock::new);
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;
    /**
     * The outline fills the whole block, 0 to 16 on every axis.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 16, 16);

    public GrapeStemBlock(Properties props) {
        super(props);
        // A newly placed stem starts at the first stage.
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    public MapCodec<GrapeStemBlock> codec() { return CODEC; }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(AGE); }

    @Override
    public VoxelShape getShape(BlockState s, BlockGetter w, BlockPos p, CollisionContext c) { return SHAPE; }

    /**
     * A grown vine keeps ticking, so a rope tied above it later is still climbed.
     */
    @Override
    public boolean isRandomlyTicking(BlockState state) { return true; }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The AGE read here decides which branch runs, so a tick that raises AGE to 7 does not
        // also climb in that same tick.
        int age = state.getValue(AGE);
        // Each random tick has a one in four chance of advancing one stage, or of climbing once
        // grown.
        if (random.nextInt(4) == 0) {
            if (age < 7) {
                // UPDATE_CLIENTS sends the new stage to clients without notifying neighbours,
                // since only the stem's look changes.
                level.setBlock(pos, state.setValue(AGE, age + 1), Block.UPDATE_CLIENTS);
            } else {
                // The result is ignored: growOnto changes nothing when the block above is not a
                // horizontal rope, so a later tick tries again. Distance 0 lets the leaves spread
                // up to three ropes each way along the rope's axis.
                GrapeLeavesBlock.growOnto(level, pos.above(), 0);
            }
        }
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        // A full-grown stem refuses bone meal, so only random ticks make it climb.
        return state.getValue(AGE) < 7;
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Math.min keeps AGE within 0 to 7: for example, age 6 becomes 7, and age 7 would stay 7.
        level.setBlock(pos, state.setValue(AGE, Math.min(7, state.getValue(AGE) + 1)), Block.UPDATE_CLIENTS);
    }
}
