// Stand-in for net.minecraft.world.level.FoliageColor (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level;

public class FoliageColor {
    public static int getDefaultColor() { return 0xFF48B518; }
}
