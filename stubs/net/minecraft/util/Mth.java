// Stand-in for net.minecraft.util.Mth (not served here): plain behaviour for this mod's calls only.
package net.minecraft.util;

public class Mth {
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    /**
     * Exact Math.cos and Math.sin here, where vanilla reads both from a sine lookup table, so
     * results can differ slightly.
     */
    public static float cos(float v) { return (float) Math.cos(v); }
    public static float sin(float v) { return (float) Math.sin(v); }
    public static float sqrt(float v) { return (float) Math.sqrt(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int ceil(double v) { return (int) Math.ceil(v); }
    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
}
