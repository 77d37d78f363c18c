// Stand-in for com.mojang.blaze3d.vertex.PoseStack (not served here): plain behaviour for this mod's calls only.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Holds one pose per pushPose; scale changes only the position matrix here, while vanilla
 * PoseStack also adjusts the normal matrix.
 */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f(), new Matrix3f())); }

    public void pushPose() { Pose p = poses.peek(); poses.push(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }
    public void popPose() { poses.pop(); }
    public Pose last() { return poses.peek(); }
    public boolean clear() { return poses.size() == 1; }
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
    /**
     * Only the position matrix is scaled in this stub; vanilla PoseStack also rescales the normal
     * matrix, by the inverse factors for non-uniform scales.
     */
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }
    public void mulPose(Quaternionf q) { last().pose.rotate(q); last().normal.rotate(q); }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f pose() { return pose; }
        public Matrix3f normal() { return normal; }
    }
}
