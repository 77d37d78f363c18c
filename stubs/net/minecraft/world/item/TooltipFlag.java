// Stand-in for net.minecraft.world.item.TooltipFlag (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;
    boolean isAdvanced();
}
