/*
 * Lantern that stores the face it was placed against in FACING and derives everything else from
 * that one value. The outline, flame height, face shapes reported to RusticFaceShapes, rotation
 * and mirroring all read it. Clicking the underside of a block gives DOWN, so the lantern hangs,
 * using the raised DOWN_SHAPE and a higher flame; every other facing uses the floor-standing
 * shape.
 */
package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockLantern extends Block implements RusticFaceShapes.Declarable {

    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    protected static final VoxelShape DEFAULT_SHAPE = Block.box(4, 0, 4, 12, 10, 12);
    protected static final VoxelShape DOWN_SHAPE = Block.box(4, 6, 4, 12, 16, 12);

    private static final double FLAME_HEIGHT = 0.33;
    private static final double HANGING_FLAME_LIFT = 3.0 / 8.0;

    public BlockLantern(BlockBehaviour.Properties properties) {
        super(properties);
        // UP is the standing lantern, used when no placement context sets a facing.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.UP));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Only a hanging lantern differs; wall facings share the standing box.
        return state.getValue(FACING) == Direction.DOWN ? DOWN_SHAPE : DEFAULT_SHAPE;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getClickedFace());
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // A standing flame sits at y + 0.33; hanging adds 0.375, giving y + 0.705, inside
        // DOWN_SHAPE's 6 to 16 pixel span (0.375 to 1.0).
        double y = pos.getY() + FLAME_HEIGHT;
        if (state.getValue(FACING) == Direction.DOWN) {
            y += HANGING_FLAME_LIFT;
        }

        level.addParticle(ParticleTypes.FLAME, pos.getX() + 0.5D, y, pos.getZ() + 0.5D, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public RusticFaceShapes.FaceShape rusticFaceShape(BlockState state, Direction face) {
        // mountFace is the side touching the support: FACING UP gives DOWN, FACING NORTH gives
        // SOUTH.
        Direction mountFace = state.getValue(FACING).getOpposite();
        if (mountFace == face) return RusticFaceShapes.FaceShape.CENTER;
        // With the check above, the mount face and the bottom face report CENTER and all others
        // are UNDEFINED; a lantern with FACING NORTH reports CENTER on SOUTH and DOWN.
        return face == Direction.DOWN && mountFace != Direction.DOWN
                ? RusticFaceShapes.FaceShape.CENTER
                : RusticFaceShapes.FaceShape.UNDEFINED;
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rot) {
        // Rotation leaves UP and DOWN unchanged, so only wall lanterns turn.
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        Direction facing = state.getValue(FACING);
        // getRotation gives the turn this mirror applies to that direction, so rotating facing by
        // it yields the mirrored facing; vertical facings stay as they are.
        return state.setValue(FACING, mirror.getRotation(facing).rotate(facing));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here for the constructor's setValue(FACING, ...) on the
        // default state to succeed.
        builder.add(FACING);
    }
}
