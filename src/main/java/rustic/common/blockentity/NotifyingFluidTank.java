package rustic.common.blockentity;

import java.util.function.Predicate;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class NotifyingFluidTank extends FluidTank {

    private final Runnable onChange;

    public NotifyingFluidTank(int capacity, Runnable onChange) {
        super(capacity);
        this.onChange = onChange;
    }

    public NotifyingFluidTank(int capacity, Predicate<FluidStack> validator, Runnable onChange) {
        super(capacity, validator);
        this.onChange = onChange;
    }

    @Override
    protected void onContentsChanged() {
        if (onChange != null) onChange.run();
    }
}
