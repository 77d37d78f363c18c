package rustic.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Two candles on one block, each with its own smoke and flame particles.
 */
public class CandleDoubleBlock extends RusticCandleBlock {

    /**
     * Only the particle placement differs from the single candle.
     */
    public CandleDoubleBlock(String variant, DyeColor color, BlockBehaviour.Properties props) {
        super(variant, color, props);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource rand) {
        Direction facing = state.m_61143_(FACING);
        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.7;
        double z = pos.m_123343_() + 0.5;
        // flicker at the two wick tips along the candle's perpendicular axis. 
        Direction perp = facing.m_122434_().m_122478_() ? Direction.EAST : facing.m_122427_();
        double pdx = perp.m_122429_(), pdz = perp.m_122431_();
        // wick tip at the particle height: ≈0.33 standing, ≈0.25 laying. 

        for (int i = -1; i <= 1; i += 2) {
            // For example, standing gives y = pos + 0.7 + 0.33, about 1.03 blocks above the base.
            double py = y + (facing.m_122434_().m_122478_() ? 0.33 : 0.25);
            double px, pz;
            // Horizontal facings mount on a wall: shift 0.27 away from it, toward the opposite
            // side.
            if (facing.m_122434_().m_122479_()) {
                Direction opp = facing.m_122424_();
                // i = -1 and +1 place the wicks 0.18 either side of the centre, 0.36 apart.
                px = x + 0.27 * opp.m_122429_() + i * (pdx * 0.18);
                pz = z + 0.27 * opp.m_122431_() + i * (pdz * 0.18);
            } else {
                px = x + i * (pdx * 0.18);
                pz = z + i * (pdz * 0.18);
            }
            level.m_7106_(ParticleTypes.f_123762_, px, py, pz, 0, 0, 0);
            level.m_7106_(ParticleTypes.f_123744_, px, py, pz, 0, 0, 0);
        }
    }
}
