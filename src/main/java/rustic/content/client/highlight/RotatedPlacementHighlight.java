package rustic.content.client.highlight;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.RenderHighlightEvent;

import org.joml.Vector3f;

import rustic.content.blocks.AdvancedRotationPlacement;

/**
 * Client-only. Draws an X-shaped marker on the top or bottom face of the
 * targeted block when the player holds a block item whose block implements
 * {@link AdvancedRotationPlacement}.
 *
 * <p>Conditions:
 * <ul>
 *   <li>held item is a BlockItem whose block implements {@link AdvancedRotationPlacement}.</li>
 *   <li>targeted block is not air and lies within the world border.</li>
 *   <li>targeted block's shape bounds are centered in X and Z.</li>
 *   <li>the targeted face's normal is +Y or −Y (top/bottom only).</li>
 * </ul>
 */
@OnlyIn(Dist.CLIENT)
public final class RotatedPlacementHighlight {

    private static final double LINE_INFLATE = 0.002;
    private static final float LINE_ALPHA = 0.4f;

    public static void render(RenderHighlightEvent.Block event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null) return;

        ItemStack stack = heldBlockStack(player);
        if (!(stack.getItem() instanceof BlockItem bi)) return;
        if (!(bi.getBlock() instanceof AdvancedRotationPlacement)) return;

        BlockHitResult hit = event.getTarget();
        // Only top and bottom faces get the marker; side hits leave the vanilla outline alone.
        if (hit.getDirection().getAxis() != Direction.Axis.Y) return;

        BlockPos pos = hit.getBlockPos();
        BlockState state = player.level().getBlockState(pos);
        if (state.isAir()) return;
        // Positions outside the world border draw nothing even when a shape is present.
        if (!player.level().getWorldBorder().isWithinBounds(pos)) return;
        AABB box = state.getShape(player.level(), pos).bounds();
        // The diagonals assume a square centered on the block, so off-center shapes are skipped.
        if (!RotatedPlacementHighlightMath.isCenteredXZ(box)) return;

        // Inflating by a small margin lifts the lines just off the face so they are not hidden by
        // the block's own surface; the same box feeds the inset and face height below.
        AABB expanded = box.inflate(LINE_INFLATE);
        double inMinXZ = RotatedPlacementHighlightMath.insetMinXZ(expanded);
        double inMaxXZ = RotatedPlacementHighlightMath.insetMaxXZ(expanded);
        // Shape bounds are block-local, so the face height is shifted by the block's Y to get a
        // world coordinate; X and Z are shifted later in drawRotationMarker.
        double y = RotatedPlacementHighlightMath.faceY(expanded, hit.getDirection() == Direction.UP)
                + pos.getY();

        Vec3 cam = event.getCamera().getPosition();
        PoseStack poseStack = event.getPoseStack();
        poseStack.pushPose();
        // Vertices are given in world coordinates, so the pose is moved by the negative camera
        // position to make them camera-relative; pushPose and popPose keep this shift from leaking
        // into later rendering.
        poseStack.translate(-cam.x, -cam.y, -cam.z);

        VertexConsumer buffer = event.getMultiBufferSource().getBuffer(RenderType.lines());
        drawRotationMarker(buffer, poseStack.last(), pos.getX(), pos.getZ(), inMinXZ, inMaxXZ, y);

        poseStack.popPose();
    }

    // Two crossing diagonals over the square between inMinXZ and inMaxXZ at height y:
    // - Line 1: from the low corner to the high corner, along x=z.
    // - Line 2: across the other diagonal, perpendicular to line 1.
    private static void drawRotationMarker(
            VertexConsumer buffer,
            PoseStack.Pose pose,
            int x,
            int z,
            double inMinXZ,
            double inMaxXZ,
            double y
    ) {
        addLine(buffer, pose, x + inMinXZ, y, z + inMinXZ, x + inMaxXZ, y, z + inMaxXZ);
        addLine(buffer, pose, x + inMinXZ, y, z + inMaxXZ, x + inMaxXZ, y, z + inMinXZ);
    }

    private static void addLine(
            VertexConsumer buffer,
            PoseStack.Pose pose,
            double x0,
            double y0,
            double z0,
            double x1,
            double y1,
            double z1
    ) {
        // Both ends share the line's direction as normal, which the line shader widens the line
        // across, and the same translucent black, so the two lines look alike whatever the face.
        Vector3f dir = new Vector3f((float) (x1 - x0), (float) (y1 - y0), (float) (z1 - z0)).normalize();
        buffer.addVertex(pose, (float) x0, (float) y0, (float) z0)
                .setColor(0f, 0f, 0f, LINE_ALPHA)
                .setNormal(pose, dir.x(), dir.y(), dir.z());
        buffer.addVertex(pose, (float) x1, (float) y1, (float) z1)
                .setColor(0f, 0f, 0f, LINE_ALPHA)
                .setNormal(pose, dir.x(), dir.y(), dir.z());
    }

    // Prefers the main hand when it holds a block item; otherwise the off hand if it holds anything.
    private static ItemStack heldBlockStack(Player player) {
        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        // An empty or non-block main hand falls back to the off hand only when that is non-empty;
        // otherwise the main stack is returned and fails the BlockItem check in render.
        if (main.isEmpty() || !(main.getItem() instanceof BlockItem)) {
            if (!off.isEmpty()) return off;
        }
        return main;
    }

    private RotatedPlacementHighlight() {}
}
