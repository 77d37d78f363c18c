// Stand-in for net.neoforged.neoforge.fluids.FluidUtil (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.fluids;

import java.util.Optional;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

public final class FluidUtil {
    private FluidUtil() {}

    public static Optional<IFluidHandlerItem> getFluidHandler(ItemStack stack) {
        return Optional.ofNullable(stack.copyWithCount(1).getCapability(Capabilities.FluidHandler.ITEM));
    }

    public static Optional<FluidStack> getFluidContained(ItemStack stack) {
        return getFluidHandler(stack).map(h -> h.drain(Integer.MAX_VALUE, FluidAction.SIMULATE));
    }

    // Fills the held container from the handler, or else empties it into the handler; one container of a stack
    // is used and the result goes to the hand or the inventory. Creative players keep their item.
    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, IFluidHandler handler) {
        ItemStack held = player.getItemInHand(hand);
        FluidActionResult r = tryFillContainer(held, handler, Integer.MAX_VALUE, player, true);
        if (!r.isSuccess()) r = tryEmptyContainer(held, handler, Integer.MAX_VALUE, player, true);
        if (!r.isSuccess()) return false;
        if (player.isCreative()) return true;
        if (held.getCount() == 1) player.setItemInHand(hand, r.getResult());
        else {
            held.shrink(1);
            if (!player.getInventory().add(r.getResult())) Block.popResource(player.level(), player.blockPosition(), r.getResult());
        }
        return true;
    }

    // Both act on a one-item copy of the container, so the given stack is never changed; when only
    // simulating, the other side is left alone but the copy still shows the result.
    public static FluidActionResult tryFillContainer(ItemStack container, IFluidHandler source, int maxAmount, Player player, boolean doFill) {
        // The player is ignored here; NeoForge plays the fill or empty sound to that player when
        // the transfer is carried out.
        return getFluidHandler(container).map(h -> {
            FluidStack moved = transfer(h, source, maxAmount, doFill);
            if (!doFill) h.fill(moved, FluidAction.EXECUTE);
            return moved.isEmpty() ? FluidActionResult.FAILURE : new FluidActionResult(h.getContainer());
        }).orElse(FluidActionResult.FAILURE);
    }

    public static FluidActionResult tryEmptyContainer(ItemStack container, IFluidHandler destination, int maxAmount, Player player, boolean doDrain) {
        return getFluidHandler(container).map(h -> {
            FluidStack moved = transfer(destination, h, maxAmount, doDrain);
            if (!doDrain) h.drain(moved, FluidAction.EXECUTE);
            return moved.isEmpty() ? FluidActionResult.FAILURE : new FluidActionResult(h.getContainer());
        }).orElse(FluidActionResult.FAILURE);
    }

    private static FluidStack transfer(IFluidHandler destination, IFluidHandler source, int maxAmount, boolean execute) {
        FluidStack offer = source.drain(maxAmount, FluidAction.SIMULATE);
        int n = offer.isEmpty() ? 0 : destination.fill(offer, FluidAction.SIMULATE);
        if (n <= 0) return FluidStack.EMPTY;
        if (!execute) return offer.copyWithAmount(n);
        FluidStack drained = source.drain(offer.copyWithAmount(n), FluidAction.EXECUTE);
        return drained.isEmpty() ? drained : drained.copyWithAmount(destination.fill(drained, FluidAction.EXECUTE));
    }
}
