package rustic.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import rustic.content.client.highlight.RotatedPlacementHighlightMath;

/**
 * Placement rule for blocks whose horizontal facing is picked on the clicked top or bottom face;
 * RotatedPlacementHighlight draws the same split while such a block is held.
 */
public interface AdvancedRotationPlacement {

    /**
     * A click on the top or bottom face of a block whose shape is centred in X and Z is split by
     * the face's two diagonals into four triangles, and facing points to the edge of the triangle
     * that was hit. Any other click faces the placer.
     */
    default BlockState getStateForAdvancedRotationPlacement(BlockState base, DirectionProperty facing, BlockPlaceContext ctx) {
        // A side click, an empty target shape such as air, or a shape not centred in X and Z all
        // fall back to facing the placer.
        Direction clicked = ctx.getClickedFace();
        BlockPos pos = ctx.getClickedPos();
        // The targeted block is the clicked one when it is replaced, otherwise the one behind the
        // clicked face.
        BlockPos target = ctx.replacingClickedOnBlock() ? pos : pos.relative(clicked.getOpposite());
        VoxelShape shape = ctx.getLevel().getBlockState(target).getShape(ctx.getLevel(), target);
        if (clicked.getAxis() != Direction.Axis.Y || shape.isEmpty()
                || !RotatedPlacementHighlightMath.isCenteredXZ(shape.bounds())) {
            // The horizontal direction is where the placer looks, so its opposite faces back
            // toward the placer.
            return base.setValue(facing, ctx.getHorizontalDirection().getOpposite());
        }

        // The diagonals are where |dx| equals |dz|; the larger offset from the centre picks the
        // triangle. Target and placed block share the column, so either gives the centre.
        Vec3 hit = ctx.getClickLocation();
        double dx = hit.x - pos.getX() - 0.5;
        double dz = hit.z - pos.getZ() - 0.5;
        // Ties, including the exact centre, go to the Z axis: dx = 0.3 and dz = -0.3 give NORTH.
        Direction side = Math.abs(dx) > Math.abs(dz)
                ? (dx > 0 ? Direction.EAST : Direction.WEST)
                : (dz > 0 ? Direction.SOUTH : Direction.NORTH);
        return base.setValue(facing, side);
    }
}
