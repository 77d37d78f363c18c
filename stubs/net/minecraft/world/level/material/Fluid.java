// Stand-in for net.minecraft.world.level.material.Fluid (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    public Holder<Fluid> builtInRegistryHolder() { return BuiltInRegistries.FLUID.wrapAsHolder(this); }
    public boolean isSame(Fluid other) { return other == this; }
    public boolean is(TagKey<Fluid> tag) { return builtInRegistryHolder().is(tag); }
    public boolean isSource(FluidState state) { return state.isSource(); }
    public FluidState defaultFluidState() { return new FluidState(this, true); }
    /**
     * Air for every fluid; in Minecraft each fluid subclass supplies its bucket.
     */
    public Item getBucket() { return Items.AIR; }
    public net.neoforged.neoforge.fluids.FluidType getFluidType() {
        var id = BuiltInRegistries.FLUID.getKey(this);
        return new net.neoforged.neoforge.fluids.FluidType(net.neoforged.neoforge.fluids.FluidType.Properties.create()
                .descriptionId(id == null ? "fluid_type.empty" : id.toLanguageKey("fluid_type")));
    }
    /**
     * Always air, where each Minecraft fluid builds its own block.
     */
    protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
    @Override public String toString() { return "Fluid{" + BuiltInRegistries.FLUID.getKey(this) + "}"; }
}
