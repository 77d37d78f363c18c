// Stand-in for net.neoforged.neoforge.fluids.capability.templates.FluidTank (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.fluids.capability.templates;

import java.util.function.Predicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    protected final Predicate<FluidStack> validator;
    protected final int capacity;
    protected FluidStack fluid = FluidStack.EMPTY;

    public FluidTank(int capacity) { this(capacity, s -> true); }
    public FluidTank(int capacity, Predicate<FluidStack> validator) { this.capacity = capacity; this.validator = validator; }

    public boolean isFluidValid(FluidStack stack) { return validator.test(stack); }
    public int getCapacity() { return capacity; }
    public FluidStack getFluid() { return fluid; }
    public void setFluid(FluidStack stack) { fluid = stack; }
    public int getFluidAmount() { return fluid.getAmount(); }
    public boolean isEmpty() { return fluid.isEmpty(); }

    public FluidTank readFromNBT(HolderLookup.Provider registries, CompoundTag tag) {
        // The registries argument is ignored here and plain NbtOps are used, where the library
        // parses through a registry-aware context; writeToNBT does the same on the way out.
        fluid = tag.contains("Fluid") ? FluidStack.CODEC.parse(NbtOps.INSTANCE, tag.get("Fluid")).result().orElse(FluidStack.EMPTY) : FluidStack.EMPTY;
        return this;
    }

    public CompoundTag writeToNBT(HolderLookup.Provider registries, CompoundTag tag) {
        if (!fluid.isEmpty()) tag.put("Fluid", FluidStack.CODEC.encodeStart(NbtOps.INSTANCE, fluid).getOrThrow());
        return tag;
    }

    @Override public int getTanks() { return 1; }
    @Override public FluidStack getFluidInTank(int tank) { return fluid; }
    @Override public int getTankCapacity(int tank) { return capacity; }
    @Override public boolean isFluidValid(int tank, FluidStack stack) { return isFluidValid(stack); }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !isFluidValid(resource) || !fluid.isEmpty() && !FluidStack.isSameFluidSameComponents(fluid, resource)) return 0;
        int n = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (action.execute() && n > 0) {
            if (fluid.isEmpty()) fluid = resource.copyWithAmount(n); else fluid.grow(n);
            onContentsChanged();
        }
        return n;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        return resource.isEmpty() || !FluidStack.isSameFluidSameComponents(resource, fluid) ? FluidStack.EMPTY : drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        int n = Math.min(maxDrain, fluid.getAmount());
        FluidStack out = fluid.copyWithAmount(n);
        if (action.execute() && n > 0) {
            fluid.shrink(n);
            onContentsChanged();
        }
        return out;
    }

    protected void onContentsChanged() {}
}
