// Stand-in for net.neoforged.neoforge.fluids.BaseFlowingFluid (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class BaseFlowingFluid extends FlowingFluid {
    private final Supplier<? extends FluidType> fluidType;
    private final Supplier<? extends Fluid> flowing, still;
    private final Supplier<? extends Item> bucket;
    private final Supplier<? extends LiquidBlock> block;

    protected BaseFlowingFluid(Properties properties) {
        fluidType = properties.fluidType;
        flowing = properties.flowingFluid;
        still = properties.stillFluid;
        bucket = properties.bucket;
        block = properties.block;
    }

    public FluidType getFluidType() { return fluidType.get(); }
    @Override public Fluid getFlowing() { return flowing.get(); }
    @Override public Fluid getSource() { return still.get(); }
    @Override public boolean isSame(Fluid other) { return other == getSource() || other == getFlowing(); }
    @Override public Item getBucket() { return bucket != null ? bucket.get() : Items.AIR; }
    /**
     * The fluid state's level is ignored, so the block always gets its default state; NeoForge's
     * sets the block's level from the fluid state.
     */
    @Override protected BlockState createLegacyBlock(FluidState state) { return block != null ? block.get().defaultBlockState() : Blocks.AIR.defaultBlockState(); }

    public static class Flowing extends BaseFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
        @Override public FluidState defaultFluidState() { return new FluidState(this, false); }
    }

    public static class Source extends BaseFlowingFluid {
        public Source(Properties properties) { super(properties); }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> stillFluid, flowingFluid;
        private Supplier<? extends Item> bucket;
        private Supplier<? extends LiquidBlock> block;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.stillFluid = still;
            this.flowingFluid = flowing;
        }

        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
        /**
         * These three settings are ignored here, unlike NeoForge, whose fluid uses them for flow
         * search distance, level drop per block and tick delay.
         */
        public Properties slopeFindDistance(int d) { return this; }
        public Properties levelDecreasePerBlock(int d) { return this; }
        public Properties tickRate(int t) { return this; }
    }
}
