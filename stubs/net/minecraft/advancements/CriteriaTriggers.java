// Stand-in for net.minecraft.advancements.CriteriaTriggers (not served here): plain behaviour for this mod's calls only.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;

public class CriteriaTriggers {
    public static final ConsumeItemTrigger CONSUME_ITEM = new ConsumeItemTrigger();
}
