// Stand-in for net.minecraft.world.level.material.Fluids (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

public class Fluids {
    public static final Fluid EMPTY = Registry.register(BuiltInRegistries.FLUID, "empty", new Fluid() {
        @Override public FluidState defaultFluidState() { return new FluidState(this, false); }
    });
    public static final FlowingFluid FLOWING_WATER = Registry.register(BuiltInRegistries.FLUID, "flowing_water", new Vanilla(false, "water"));
    public static final FlowingFluid WATER = Registry.register(BuiltInRegistries.FLUID, "water", new Vanilla(true, "water"));
    public static final FlowingFluid FLOWING_LAVA = Registry.register(BuiltInRegistries.FLUID, "flowing_lava", new Vanilla(false, "lava"));
    public static final FlowingFluid LAVA = Registry.register(BuiltInRegistries.FLUID, "lava", new Vanilla(true, "lava"));

    /** Water and lava: a source and a flowing form of one liquid. */
    private static final class Vanilla extends FlowingFluid {
        private final boolean source;
        private final String name;

        Vanilla(boolean source, String name) { this.source = source; this.name = name; }

        @Override public Fluid getFlowing() { return name.equals("water") ? FLOWING_WATER : FLOWING_LAVA; }
        @Override public Fluid getSource() { return name.equals("water") ? WATER : LAVA; }
        @Override public boolean isSame(Fluid other) { return other == getFlowing() || other == getSource(); }
        @Override public FluidState defaultFluidState() { return new FluidState(this, source); }
        @Override public Item getBucket() { return name.equals("water") ? Items.WATER_BUCKET : Items.LAVA_BUCKET; }
        /**
         * Ignores the fluid state, so flowing fluid gives the source block too; Minecraft sets the
         * block's level from the fluid's amount.
         */
        @Override protected BlockState createLegacyBlock(FluidState state) { return (name.equals("water") ? Blocks.WATER : Blocks.LAVA).defaultBlockState(); }
    }
}
