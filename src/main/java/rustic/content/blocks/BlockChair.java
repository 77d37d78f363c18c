/*
 * Seats a player by spawning an EntityChair at the block with the chair's facing and mounting the
 * player on it. The server refuses when a seat entity is already inside the block's cube or the
 * player is already riding something.
 */
package rustic.content.blocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import rustic.content.entities.EntityChair;

/**
 * Chair a player sits on by using it; placed facing the player (BlockRotatable).
 */
public class BlockChair extends BlockRotatable {

    private static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 16, 14);

    public BlockChair(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                 Player player, BlockHitResult hit) {
        // The client only reports success; the seat entity is created on the server.
        if (level.isClientSide) return InteractionResult.SUCCESS;
        // new AABB(pos) spans exactly this block, so any EntityChair inside it marks the chair as
        // taken.
        List<EntityChair> seats = level.getEntitiesOfClass(EntityChair.class, new AABB(pos));
        if (!seats.isEmpty()) return InteractionResult.PASS;
        if (player.isPassenger()) return InteractionResult.PASS;
        EntityChair chair = new EntityChair(level, pos, state.getValue(FACING));
        level.addFreshEntity(chair);
        player.startRiding(chair);
        // CONSUME after seating means the use is handled on the server side.
        return InteractionResult.CONSUME;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world,
                               BlockPos pos, CollisionContext ctx) {
        // The same centred 12 by 16 by 12 box serves every facing, so rotating the chair needs no
        // per-facing shapes.
        return SHAPE;
    }
}
