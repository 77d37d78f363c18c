/*
 * Flowing counterpart of the mod's fluids; it adds nothing to the base flowing fluid.
 */
package rustic.content.fluids;

import net.neoforged.neoforge.fluids.BaseFlowingFluid;

public class RusticFlowingFluid extends BaseFlowingFluid.Flowing
{
    public RusticFlowingFluid(Properties properties)
    {
        super(properties);
    }
}
