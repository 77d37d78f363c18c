// Stand-in for net.neoforged.neoforge.client.model.generators.ModelBuilder (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.model.generators;

import java.util.function.BiFunction;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

// The model file as it will be written; custom loaders add their keys to it.
public class ModelBuilder extends ModelFile {
    public final JsonObject json = new JsonObject();
    private final ExistingFileHelper existingFileHelper;

    protected ModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        super(location);
        this.existingFileHelper = existingFileHelper;
    }

    public ModelBuilder parent(ModelFile parent) { json.addProperty("parent", parent.getLocation().toString()); return this; }
    public ModelBuilder renderType(String renderType) { json.addProperty("render_type", ResourceLocation.parse(renderType).toString()); return this; }
    public <L> L customLoader(BiFunction<ModelBuilder, ExistingFileHelper, L> factory) { return factory.apply(this, existingFileHelper); }

    public ModelBuilder texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, "textures", ".png")) throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        if (!json.has("textures")) json.add("textures", new JsonObject());
        json.getAsJsonObject("textures").addProperty(key, texture.toString());
        return this;
    }
}
