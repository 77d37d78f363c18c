// Stand-in for net.neoforged.neoforge.client.model.generators.loaders.DynamicFluidContainerModelBuilder (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.model.generators.loaders;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.client.model.generators.ModelBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class DynamicFluidContainerModelBuilder {
    private final ModelBuilder parent;

    protected DynamicFluidContainerModelBuilder(ModelBuilder parent) { this.parent = parent; }

    public static DynamicFluidContainerModelBuilder begin(ModelBuilder parent, ExistingFileHelper existingFileHelper) {
        // This stub never requires a fluid, while NeoForge's builder throws when the model is
        // written without one.
        parent.json.addProperty("loader", "neoforge:fluid_container");
        return new DynamicFluidContainerModelBuilder(parent);
    }

    public DynamicFluidContainerModelBuilder fluid(Fluid fluid) { parent.json.addProperty("fluid", BuiltInRegistries.FLUID.getKey(fluid).toString()); return this; }
    public ModelBuilder end() { return parent; }
}
