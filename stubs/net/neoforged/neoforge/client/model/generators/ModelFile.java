// Stand-in for net.neoforged.neoforge.client.model.generators.ModelFile (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class ModelFile {
    protected final ResourceLocation location;

    protected ModelFile(ResourceLocation location) { this.location = location; }

    public ResourceLocation getLocation() { return location; }

    public static class ExistingModelFile extends ModelFile {
        public ExistingModelFile(ResourceLocation location) { super(location); }
    }
}
