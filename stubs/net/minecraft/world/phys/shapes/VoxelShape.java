// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.SupportType;
import net.minecraft.world.phys.AABB;

/** A shape as the union of its boxes, in block-local coordinates. */
public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean isEmpty() { return boxes.isEmpty(); }
    public List<AABB> toAabbs() { return boxes; }
    /**
     * The same shape comes back unchanged here, where the game's optimize builds a new shape with
     * its boxes merged.
     */
    public VoxelShape optimize() { return this; }
    public double min(Direction.Axis axis) { return boxes.stream().mapToDouble(b -> axis.choose(b.minX, b.minY, b.minZ)).min().orElse(Double.POSITIVE_INFINITY); }
    public double max(Direction.Axis axis) { return boxes.stream().mapToDouble(b -> axis.choose(b.maxX, b.maxY, b.maxZ)).max().orElse(Double.NEGATIVE_INFINITY); }
    public AABB bounds() {
        if (isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        return new AABB(min(Direction.Axis.X), min(Direction.Axis.Y), min(Direction.Axis.Z), max(Direction.Axis.X), max(Direction.Axis.Y), max(Direction.Axis.Z));
    }
    public VoxelShape move(double dx, double dy, double dz) {
        List<AABB> out = new ArrayList<>();
        for (AABB b : boxes) out.add(b.move(dx, dy, dz));
        return new VoxelShape(out);
    }

    /** Whether the boxes touching the given face cover it: fully, or its centre / a rigid 14-pixel core. */
    public boolean isFaceFull(Direction face, SupportType type) {
        double lo = type == SupportType.FULL ? 0 : type == SupportType.CENTER ? 7 / 16.0 : 2 / 16.0;
        double hi = 1 - lo;
        Direction.Axis a = face.getAxis();
        double plane = face.getAxisDirection() == Direction.AxisDirection.POSITIVE ? 1 : 0;
        Direction.Axis[] others = a == Direction.Axis.X ? new Direction.Axis[] {Direction.Axis.Y, Direction.Axis.Z}
                : a == Direction.Axis.Y ? new Direction.Axis[] {Direction.Axis.X, Direction.Axis.Z} : new Direction.Axis[] {Direction.Axis.X, Direction.Axis.Y};
        int n = 16;
        for (int i = 0; i < n; i++)
            for (int j = 0; j < n; j++) {
                double u = (i + 0.5) / n, v = (j + 0.5) / n;
                if (u < lo || u > hi || v < lo || v > hi) continue;
                boolean covered = false;
                for (AABB b : boxes) {
                    double bmin = a.choose(b.minX, b.minY, b.minZ), bmax = a.choose(b.maxX, b.maxY, b.maxZ);
                    if (plane == 1 ? bmax < 1 : bmin > 0) continue;
                    if (u >= others[0].choose(b.minX, b.minY, b.minZ) && u <= others[0].choose(b.maxX, b.maxY, b.maxZ)
                            && v >= others[1].choose(b.minX, b.minY, b.minZ) && v <= others[1].choose(b.maxX, b.maxY, b.maxZ)) covered = true;
                }
                if (!covered) return false;
            }
        return true;
    }

    /**
     * Two shapes whose box lists are equal count as equal here; the game's VoxelShape keeps
     * Object's identity equality.
     */
    @Override public boolean equals(Object o) { return o instanceof VoxelShape s && s.boxes.equals(boxes); }
    @Override public int hashCode() { return boxes.hashCode(); }
    @Override public String toString() { return "VoxelShape" + boxes; }
}
