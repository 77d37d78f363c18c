// Stand-in for net.minecraft.advancements.critereon.ConsumeItemTrigger (not served here): plain behaviour for this mod's calls only.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsumeItemTrigger {
    // The stand-in keeps no advancement progress, so there is no criterion to test the stack against.
    public void trigger(ServerPlayer player, ItemStack stack) {}
}
