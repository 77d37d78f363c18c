// Stand-in for net.minecraft.advancements.critereon.ConsumeItemTrigger (not served here): plain behaviour for this mod's calls only.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsumeItemTrigger {
    /** The stacks each trigger reported, for the advancement criteria a pack would test them against. */
    public final List<ItemStack> consumed = new ArrayList<>();

    /**
     * Only keeps a copy; the real trigger tests the player's criteria.
     */
    public void trigger(ServerPlayer player, ItemStack stack) { consumed.add(stack.copy()); }
}
