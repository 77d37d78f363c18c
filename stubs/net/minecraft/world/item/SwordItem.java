// Stand-in for net.minecraft.world.item.SwordItem (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Tier tier, Item.Properties properties) { super(properties); }
}
