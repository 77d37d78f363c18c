/*
 * Defines a Forge flowing-fluid base with two variants: Source answers true and a constant 8 for
 * any state, while Flowing answers false and reads its number from the state's f_75948_ property.
 */
package rustic.common.blocks.fluids;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public abstract class RusticFlowingFluid extends ForgeFlowingFluid {

    protected RusticFlowingFluid(Properties properties) {
        super(properties);
    }

    /** Source fluid variant — always remains in place. */
    public static class Source extends RusticFlowingFluid {
        public Source(Properties properties) {
            super(properties);
        }

        @Override
        public boolean m_7444_(FluidState state) {
            return true;
        }

        @Override
        public int m_7430_(FluidState state) {
            // Fixed at 8 whatever the state, unlike Flowing, which reads its value per state.
            return 8;
        }
    }

    /** Flowing fluid variant — has a LEVEL property and can spread. */
    public static class Flowing extends RusticFlowingFluid {
        public Flowing(Properties properties) {
            super(properties);
        }

        @Override
        public boolean m_7444_(FluidState state) {
            return false;
        }

        @Override
        public int m_7430_(FluidState state) {
            // Only works because m_7180_ below registers f_75948_ on this fluid's states.
            return state.m_61143_(f_75948_);
        }

        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            // Added after the parent's properties so every Flowing state carries f_75948_.
            builder.m_61104_(f_75948_);
        }
    }
}
