// Stand-in for com.mojang.blaze3d.systems.RenderSystem (not served here): plain behaviour for this mod's calls only.
package com.mojang.blaze3d.systems;

/** Holds the render state the mod sets; GuiGraphics stamps the shader colour on what it records. */
public final class RenderSystem {
    private static final float[] SHADER_COLOR = {1, 1, 1, 1};
    public static boolean blend, depthTest = true, depthMask = true;

    private RenderSystem() {}

    public static void setShaderColor(float r, float g, float b, float a) { SHADER_COLOR[0] = r; SHADER_COLOR[1] = g; SHADER_COLOR[2] = b; SHADER_COLOR[3] = a; }
    /**
     * Returns a copy here; vanilla returns its live array.
     */
    public static float[] getShaderColor() { return SHADER_COLOR.clone(); }
    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static void depthMask(boolean write) { depthMask = write; }
}
