// Stand-in for net.minecraft.core.Vec3i (not served here): plain behaviour for this mod's calls only.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    private final int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public double distSqr(Vec3i o) { double dx = getX() - o.getX(), dy = getY() - o.getY(), dz = getZ() - o.getZ(); return dx * dx + dy * dy + dz * dz; }
    public boolean closerThan(Vec3i o, double d) { return distSqr(o) < d * d; }
    public int distManhattan(Vec3i o) { return Math.abs(getX() - o.getX()) + Math.abs(getY() - o.getY()) + Math.abs(getZ() - o.getZ()); }
    @Override public boolean equals(Object o) { return o instanceof Vec3i v && v.getX() == getX() && v.getY() == getY() && v.getZ() == getZ(); }
    @Override public int hashCode() { return (getY() + getZ() * 31) * 31 + getX(); }
    @Override public int compareTo(Vec3i o) { return getY() != o.getY() ? Integer.compare(getY(), o.getY()) : getZ() != o.getZ() ? Integer.compare(getZ(), o.getZ()) : Integer.compare(getX(), o.getX()); }
    /**
     * Prints as [x, y, z], where the game's Vec3i prints its class name with x=, y= and z= fields.
     */
    @Override public String toString() { return "[" + getX() + ", " + getY() + ", " + getZ() + "]"; }
}
