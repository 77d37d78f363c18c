package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Thin centred rope that entities can climb; its shape, axis and loose end come from
 * BlockRopeBase.
 */
public class BlockRope extends BlockRopeBase {

    /**
     * Forwards the properties; BlockRopeBase sets the default state, a vertical strand with a
     * loose end.
     */
    public BlockRope(BlockBehaviour.Properties props) { super(props); }

    /**
     * Any entity touching the rope climbs it as a ladder.
     */
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) { return true; }
}
