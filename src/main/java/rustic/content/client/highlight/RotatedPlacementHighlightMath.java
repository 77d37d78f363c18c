package rustic.content.client.highlight;

import net.minecraft.world.phys.AABB;

public final class RotatedPlacementHighlightMath {
    // True when the box's center, computed from either edge, sits at 0.5 on both X and Z.
    public static boolean isCenteredXZ(AABB box) {
        // Both edge-based centers are checked because floating-point rounding can put one of them
        // slightly off 0.5; the comparison is exact, so near-centered shapes fail.
        double centerX = box.minX + (box.maxX - box.minX) / 2;
        double altCenterX = box.maxX - (box.maxX - box.minX) / 2;
        double centerZ = box.minZ + (box.maxZ - box.minZ) / 2;
        double altCenterZ = box.maxZ - (box.maxZ - box.minZ) / 2;
        return (centerX == 0.5 || altCenterX == 0.5) && (centerZ == 0.5 || altCenterZ == 0.5);
    }

    // Top of the box for a hit on the UP face, bottom otherwise.
    public static double faceY(AABB box, boolean clickedUp) {
        return clickedUp ? box.maxY : box.minY;
    }

    public static double insetMinXZ(AABB box) {
        // The larger of the two minimums and the smaller of the two maximums give the largest
        // square inside the box, e.g. X 0..1 and Z 0.25..0.75 give 0.25..0.75.
        return Math.max(box.minX, box.minZ);
    }

    public static double insetMaxXZ(AABB box) {
        return Math.min(box.maxX, box.maxZ);
    }

    private RotatedPlacementHighlightMath() {
    }
}
