// Stand-in for net.minecraft.world.phys.shapes.Shapes (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Reversed bounds give an empty shape here; Minecraft throws.
        return x1 >= x2 || y1 >= y2 || z1 >= z2 ? EMPTY : create(new AABB(x1, y1, z1, x2, y2, z2));
    }
    public static VoxelShape create(AABB box) { return new VoxelShape(List.of(box)); }
    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        List<AABB> all = new ArrayList<>(first.boxes);
        for (VoxelShape s : others) all.addAll(s.boxes);
        return new VoxelShape(all);
    }
    public static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op == BooleanOp.OR) return or(a, b);
        List<AABB> out = new ArrayList<>();
        if (op == BooleanOp.AND) {
            for (AABB x : a.boxes)
                for (AABB y : b.boxes)
                    if (x.intersects(y)) out.add(new AABB(Math.max(x.minX, y.minX), Math.max(x.minY, y.minY), Math.max(x.minZ, y.minZ),
                            Math.min(x.maxX, y.maxX), Math.min(x.maxY, y.maxY), Math.min(x.maxZ, y.maxZ)));
            return new VoxelShape(out);
        }
        // A box overlapping b is dropped whole; Minecraft removes only the overlap.
        for (AABB x : a.boxes) if (b.boxes.stream().noneMatch(x::intersects)) out.add(x);
        return new VoxelShape(out);
    }
    public static boolean isFull(VoxelShape shape) {
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values())
            if (!shape.isFaceFull(d, net.minecraft.world.level.block.SupportType.FULL)) return false;
        return true;
    }
}
