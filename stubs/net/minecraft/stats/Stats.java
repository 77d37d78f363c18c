// Stand-in for net.minecraft.stats.Stats (not served here): plain behaviour for this mod's calls only.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>();
}
