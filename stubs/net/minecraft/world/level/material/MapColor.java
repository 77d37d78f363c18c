// Stand-in for net.minecraft.world.level.material.MapColor (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor STONE = new MapColor(0x707070);
    public static final MapColor WOOD = new MapColor(0x8F7748);
    public static final MapColor DIRT = new MapColor(0x976D4D);
    public static final MapColor PLANT = new MapColor(0x007C00);
    public static final MapColor METAL = new MapColor(0xA7A7A7);
    public static final MapColor CLAY = new MapColor(0xA4A8B8);
    public static final MapColor WOOL = new MapColor(0xC7C7C7);
    public static final MapColor SAND = new MapColor(0xF7E9A3);
    public static final MapColor COLOR_ORANGE = new MapColor(0xD87F33);
    public static final MapColor GOLD = new MapColor(0xFAEE4D);
    public static final MapColor WATER = new MapColor(0x4040FF);

    /**
     * Only the RGB value is kept; Minecraft's map colours also carry a palette id.
     */
    public final int col;

    private MapColor(int col) { this.col = col; }
}
