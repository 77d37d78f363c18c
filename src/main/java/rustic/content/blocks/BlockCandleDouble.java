package rustic.content.blocks;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Two candles on one block, each with its own smoke and flame particles.
 */
public class BlockCandleDouble extends BlockCandleBase {

    /**
     * Replaces the base FACING (same name): the standing pair also keeps the axis it faces along.
     */
    public static final EnumProperty<Orientation> FACING = EnumProperty.create("facing", Orientation.class);

    /**
     * Only the particle placement and the standing axis differ from the single candle.
     */
    public BlockCandleDouble(BlockBehaviour.Properties props) {
        // The shared shapes map is keyed by Direction, and getFacing maps UP_X and UP_Z to UP, so
        // both use the standing shape.
        super(props, BlockCandle.SHAPES, BlockCandle.WALL_SHIFT, BlockCandle.STANDING_LIFT, BlockCandle.WALL_LIFT);
        // The default is set here because the base constructor skips it for this property.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Orientation.UP_Z));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only this FACING is added; the base FACING is not part of this block's state.
        builder.add(FACING);
    }

    @Override
    protected Direction getFacing(BlockState state) {
        // Every check in the base class sees UP for both standing values, so only the particles
        // and placement need to know the axis.
        return state.getValue(FACING).getFacing();
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        Direction clicked = ctx.getClickedFace();
        // A top or bottom click stands the pair facing along the placer's view axis; a side click
        // hangs it on that wall.
        if (clicked.getAxis().isVertical()) {
            // A placer looking east or west gives UP_X; looking north or south gives UP_Z.
            return defaultBlockState().setValue(FACING,
                    ctx.getHorizontalDirection().getAxis() == Direction.Axis.X ? Orientation.UP_X : Orientation.UP_Z);
        }
        // The clicked face is horizontal here, which is the only case where Orientation.wall finds
        // a matching constant.
        return defaultBlockState().setValue(FACING, Orientation.wall(clicked));
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource rand) {
        Orientation orientation = state.getValue(FACING);
        Direction facing = orientation.getFacing();
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 0.7;
        double z = pos.getZ() + 0.5;
        // flicker at the two wick tips along the candle's perpendicular axis. 
        Direction perp = orientation == Orientation.UP_X ? Direction.SOUTH
                : facing.getAxis().isVertical() ? Direction.EAST : facing.getClockWise();
        // UP_X spreads the wicks along Z and UP_Z along X; a wall pair spreads along the wall. For
        // example, NORTH gives EAST, so pdx = 1 and pdz = 0.
        double pdx = perp.getStepX(), pdz = perp.getStepZ();
        // wick tip at the particle height: ≈0.33 standing, ≈0.25 laying. 

        for (int i = -1; i <= 1; i += 2) {
            // For example, standing gives y = pos + 0.7 + 0.33, about 1.03 blocks above the base.
            double py = y + (facing.getAxis().isVertical() ? BlockCandle.STANDING_LIFT : BlockCandle.WALL_LIFT);
            double px, pz;
            // Horizontal facings mount on a wall: shift 0.27 away from it, toward the opposite
            // side.
            if (facing.getAxis().isHorizontal()) {
                Direction opp = facing.getOpposite();
                // i = -1 and +1 place the wicks 0.18 either side of the centre, 0.36 apart.
                px = x + BlockCandle.WALL_SHIFT * opp.getStepX() + i * (pdx * 0.18);
                pz = z + BlockCandle.WALL_SHIFT * opp.getStepZ() + i * (pdz * 0.18);
            } else {
                // UP_Z puts the wicks at pos + 0.32 and pos + 0.68 in X, at the middle of Z.
                px = x + i * (pdx * 0.18);
                pz = z + i * (pdz * 0.18);
            }
            level.addParticle(ParticleTypes.SMOKE, px, py, pz, 0, 0, 0);
            level.addParticle(ParticleTypes.FLAME, px, py, pz, 0, 0, 0);
        }
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, state.getValue(FACING).rotate(rot));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        Orientation orientation = state.getValue(FACING);
        // A mirror leaves the standing pair's axis as it is.
        return orientation.isUp() ? state : state.setValue(FACING, Orientation.wall(mirror.mirror(orientation.getFacing())));
    }

    /**
     * UP_X / UP_Z stand upright facing along that axis; the rest hang on a wall and face away
     * from it.
     */
    public enum Orientation implements StringRepresentable {
        UP_X(Direction.UP),
        UP_Z(Direction.UP),
        NORTH(Direction.NORTH),
        SOUTH(Direction.SOUTH),
        WEST(Direction.WEST),
        EAST(Direction.EAST);

        private final Direction facing;

        Orientation(Direction facing) {
            this.facing = facing;
        }

        /** UP for the standing pair, otherwise the horizontal direction away from the wall. */
        public Direction getFacing() {
            return facing;
        }

        public boolean isUp() {
            // This holds for both UP_X and UP_Z.
            return facing == Direction.UP;
        }

        /** The wall value facing the given horizontal direction. */
        static Orientation wall(Direction facing) {
            // This depends on the wall constants having the same names as Direction. UP or DOWN
            // would make valueOf throw IllegalArgumentException.
            return valueOf(facing.name());
        }

        /** Quarter turns swap the standing axis; wall values turn with their direction. */
        Orientation rotate(Rotation rotation) {
            if (!isUp()) return wall(rotation.rotate(facing));
            // A half turn or no turn keeps the standing axis.
            boolean quarter = rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90;
            return quarter ? (this == UP_X ? UP_Z : UP_X) : this;
        }

        @Override
        public String getSerializedName() {
            // The lower-case names, such as up_x and north, are the stored property values, so
            // renaming a constant changes them.
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
