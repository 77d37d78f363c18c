package rustic.common.blocks;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Candle either standing (FACING UP) or hung on a wall facing away from the supporting block.
 */
public class RusticCandleBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    /**
     * Standing shape is centred on 6.4 to 9.6 pixels, 15 tall.
     */
    private static final VoxelShape STANDING = Block.m_49796_(6.4, 0, 6.4, 9.6, 15, 9.6);

    /**
     * Wall shapes sit against the supporting side, opposite FACING; NORTH touches z=16, for
     * example.
     */
    private static final Map<Direction, VoxelShape> WALL = new EnumMap<>(Direction.class);
    static {
        WALL.put(Direction.NORTH, Block.m_49796_(5.6, 0, 11.2, 10.4, 12.8, 16));
        WALL.put(Direction.SOUTH, Block.m_49796_(5.6, 0, 0, 10.4, 12.8, 4.8));
        WALL.put(Direction.WEST,  Block.m_49796_(11.2, 0, 5.6, 16, 12.8, 10.4));
        WALL.put(Direction.EAST,  Block.m_49796_(0, 0, 5.6, 4.8, 12.8, 10.4));
    }

    private final String variant;
    private final DyeColor color;

    public RusticCandleBlock(String variant, DyeColor color, Properties props) {
        super(props);
        this.variant = variant;
        this.color = color;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.UP));
    }

    public String getVariant() { return variant; }
    public DyeColor getColor() { return color; }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(FACING); }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Direction clicked = ctx.m_43719_();
        // Clicking the underside of a block still places a standing candle, never a hanging one.
        if (clicked == Direction.DOWN) return this.m_49966_().m_61124_(FACING, Direction.UP);
        // The UP branch returns UP, so any side click yields that horizontal facing.
        return this.m_49966_().m_61124_(FACING, clicked == Direction.UP ? Direction.UP : clicked);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter w, BlockPos p, CollisionContext c) {
        Direction f = state.m_61143_(FACING);
        // Vertical facings share the standing shape; a missing map entry also falls back to it.
        return f.m_122434_().m_122478_() ? STANDING : WALL.getOrDefault(f, STANDING);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction f = state.m_61143_(FACING);
        // Standing candles need the block below; wall candles need the block behind them.
        BlockPos support = f.m_122434_().m_122478_() ? pos.m_7495_() : pos.m_121945_(f.m_122424_());
        // The support face checked is the top face for standing candles, or the face touching the
        // candle.
        return level.m_8055_(support).m_60783_(level, support, f.m_122434_().m_122478_() ? Direction.UP : f);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource rand) {
        Direction f = state.m_61143_(FACING);
        // The flame sits 0.7 blocks up from the block origin, before the offsets below.
        double x = pos.m_123341_() + 0.5, y = pos.m_123342_() + 0.7, z = pos.m_123343_() + 0.5;
        if (f.m_122434_().m_122479_()) {
            Direction opp = f.m_122424_();
            // Wall flames shift 0.27 blocks toward the wall; for FACING EAST, x drops to pos+0.23.
            double fx = x + 0.27 * opp.m_122429_(), fz = z + 0.27 * opp.m_122431_();
            // Wall flames are 0.25 higher than the base point; standing flames are 0.33 higher.
            level.m_7106_(ParticleTypes.f_123762_, fx, y + 0.25, fz, 0, 0, 0);
            level.m_7106_(ParticleTypes.f_123744_, fx, y + 0.25, fz, 0, 0, 0);
        } else {
            level.m_7106_(ParticleTypes.f_123762_, x, y + 0.33, z, 0, 0, 0);
            level.m_7106_(ParticleTypes.f_123744_, x, y + 0.33, z, 0, 0, 0);
        }
    }
}
