// Stand-in for net.minecraft.world.item.AxeItem (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Tier tier, Item.Properties properties) { super(properties); }
}
