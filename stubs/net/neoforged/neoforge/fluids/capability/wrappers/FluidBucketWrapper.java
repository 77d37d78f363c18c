// Stand-in for net.neoforged.neoforge.fluids.capability.wrappers.FluidBucketWrapper (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.fluids.capability.wrappers;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

// The host's handler for buckets: a bucket holds exactly 1000 mB of its fluid, or nothing.
public class FluidBucketWrapper implements IFluidHandlerItem {
    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) { this.container = container; }

    public FluidStack getFluid() {
        // A milk bucket gives an empty stack here, whereas the library reports milk when its milk
        // fluid is enabled.
        return container.getItem() instanceof BucketItem b && b.content != Fluids.EMPTY ? new FluidStack(b.content, 1000) : FluidStack.EMPTY;
    }

    @Override public ItemStack getContainer() { return container; }
    @Override public int getTanks() { return 1; }
    @Override public FluidStack getFluidInTank(int tank) { return getFluid(); }
    @Override public int getTankCapacity(int tank) { return 1000; }
    @Override public boolean isFluidValid(int tank, FluidStack stack) { return true; }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (container.getCount() != 1 || resource.getAmount() < 1000 || !getFluid().isEmpty() || resource.getFluid().getBucket() == Items.AIR) return 0;
        if (action.execute()) container = new ItemStack(resource.getFluid().getBucket());
        return 1000;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        // Only the fluid is compared here, whereas the library also requires matching components.
        return resource.getFluid() == getFluid().getFluid() ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack fluid = getFluid();
        if (container.getCount() != 1 || maxDrain < 1000 || fluid.isEmpty()) return FluidStack.EMPTY;
        if (action.execute()) container = new ItemStack(Items.BUCKET);
        return fluid;
    }
}
