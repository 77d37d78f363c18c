// Stand-in for net.neoforged.neoforge.fluids.FluidActionResult (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.item.ItemStack;

public class FluidActionResult {
    public static final FluidActionResult FAILURE = new FluidActionResult(false, ItemStack.EMPTY);

    public final boolean success;
    public final ItemStack result;

    public FluidActionResult(ItemStack result) { this(true, result); }
    private FluidActionResult(boolean success, ItemStack result) { this.success = success; this.result = result; }

    public boolean isSuccess() { return success; }
    public ItemStack getResult() { return result; }
}
