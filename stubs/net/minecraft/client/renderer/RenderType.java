// Stand-in for net.minecraft.client.renderer.RenderType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer;

/**
 * Each call builds a new value that equals another only by name, while the real render types are
 * shared instances compared by identity.
 */
public record RenderType(String name) {
    public static RenderType solid() { return new RenderType("solid"); }
    public static RenderType cutout() { return new RenderType("cutout"); }
    public static RenderType cutoutMipped() { return new RenderType("cutout_mipped"); }
    public static RenderType lines() { return new RenderType("lines"); }
    public static RenderType translucent() { return new RenderType("translucent"); }
    public static RenderType entityCutout(net.minecraft.resources.ResourceLocation tex) { return new RenderType("entity_cutout " + tex); }
    public static RenderType entityCutoutNoCull(net.minecraft.resources.ResourceLocation tex) { return new RenderType("entity_cutout_no_cull " + tex); }
    public static RenderType entityTranslucent(net.minecraft.resources.ResourceLocation tex) { return new RenderType("entity_translucent " + tex); }
    public static RenderType armorCutoutNoCull(net.minecraft.resources.ResourceLocation tex) { return new RenderType("armor_cutout_no_cull " + tex); }
}
