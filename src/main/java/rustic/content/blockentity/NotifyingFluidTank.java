/*
 * A FluidTank that runs the supplied callback, when one was given, each time its contents change,
 * so owners can sync.
 */
package rustic.content.blockentity;

import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class NotifyingFluidTank extends FluidTank {

    private final Runnable onChange;

    public NotifyingFluidTank(int capacity, Runnable onChange) {
        super(capacity);
        this.onChange = onChange;
    }

    @Override
    protected void onContentsChanged() {
        if (onChange != null) onChange.run();
    }
}
