package rustic.common.blocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import rustic.common.entity.EntityChair;

public class ChairBlock extends HorizontalDirectionalBlock {

    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 16, 14);

    public ChairBlock(BlockBehaviour.Properties props) {
        super(props);
        m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                 Player player, InteractionHand hand, BlockHitResult hit) {
        // The client only reports success; the seat is created on the server.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        AABB bb = new AABB(pos);
        List<EntityChair> seats = level.m_45976_(EntityChair.class, bb);
        // An existing seat in this block cell means it is already taken.
        if (!seats.isEmpty()) return InteractionResult.PASS;
        // A player who is already riding something cannot sit.
        if (player.m_20159_()) return InteractionResult.PASS;
        EntityChair chair = new EntityChair(level, pos, state.m_61143_(f_54117_));
        level.m_7967_(chair);
        // The entity has to be in the level before the player can mount it.
        player.m_20329_(chair);
        return InteractionResult.CONSUME;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Placed facing the player, so the seat points toward whoever placed it.
        return m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world,
                               BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }
}
