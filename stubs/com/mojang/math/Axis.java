// Stand-in for com.mojang.math.Axis (not served here): plain behaviour for this mod's calls only.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis XP = r -> new Quaternionf().rotationX(r);
    Axis XN = r -> new Quaternionf().rotationX(-r);
    Axis YP = r -> new Quaternionf().rotationY(r);
    Axis YN = r -> new Quaternionf().rotationY(-r);
    Axis ZP = r -> new Quaternionf().rotationZ(r);
    Axis ZN = r -> new Quaternionf().rotationZ(-r);

    Quaternionf rotation(float radians);
    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
