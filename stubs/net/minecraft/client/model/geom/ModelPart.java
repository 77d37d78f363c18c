// Stand-in for net.minecraft.client.model.geom.ModelPart (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** Boxes in pixels under a pose; rendering emits each box face as four vertices in block units. */
public final class ModelPart {
    private static final int[][] FACES = {{0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}};
    private static final float[][] NORMALS = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};

    public float x, y, z, xRot, yRot, zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        poseStack.pushPose();
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.mulPose(new org.joml.Quaternionf().rotationZYX(zRot, yRot, xRot));
        PoseStack.Pose pose = poseStack.last();
        for (Cube c : cubes) {
            for (int f = 0; f < 6; f++) {
                for (int corner : FACES[f]) {
                    // Every vertex gets the cube's one texture offset; real cubes map each face to
                    // its own area.
                    buffer.addVertex(pose, ((corner & 1) == 0 ? c.x0 : c.x1) / 16.0F, ((corner & 2) == 0 ? c.y0 : c.y1) / 16.0F, ((corner & 4) == 0 ? c.z0 : c.z1) / 16.0F)
                            .setColor(color).setUv(c.u, c.v).setOverlay(overlay).setLight(light).setNormal(pose, NORMALS[f][0], NORMALS[f][1], NORMALS[f][2]);
                }
            }
        }
        for (ModelPart child : children.values()) child.render(poseStack, buffer, light, overlay, color);
        poseStack.popPose();
    }

    /** A box from (x0, y0, z0) to (x1, y1, z1) with its texture offset as a fraction of the texture. */
    public record Cube(float u, float v, float x0, float y0, float z0, float x1, float y1, float z1) {}
}
