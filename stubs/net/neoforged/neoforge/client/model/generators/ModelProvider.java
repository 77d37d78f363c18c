// Stand-in for net.neoforged.neoforge.client.model.generators.ModelProvider (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider implements DataProvider {
    protected final String modid, folder;
    protected final ExistingFileHelper existingFileHelper;
    final Map<ResourceLocation, ModelBuilder> generatedModels = new LinkedHashMap<>();
    private final PackOutput.PathProvider paths;

    protected ModelProvider(PackOutput output, String modid, String folder, ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.folder = folder;
        this.existingFileHelper = existingFileHelper;
        this.paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
    }

    protected abstract void registerModels();

    public ModelBuilder getBuilder(String path) {
        ResourceLocation id = path.contains(":") ? ResourceLocation.parse(path) : modLoc(path);
        ResourceLocation loc = id.getPath().contains("/") ? id : ResourceLocation.fromNamespaceAndPath(id.getNamespace(), folder + "/" + id.getPath());
        existingFileHelper.trackGenerated(loc, "models");
        return generatedModels.computeIfAbsent(loc, l -> new ModelBuilder(l, existingFileHelper));
    }

    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }
    public ResourceLocation mcLoc(String name) { return ResourceLocation.withDefaultNamespace(name); }

    // A model must be generated or found by the helper.
    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        if (!existingFileHelper.exists(path, "models", ".json")) throw new IllegalStateException("Model at " + path + " does not exist");
        return new ModelFile.ExistingModelFile(path);
    }

    public ModelBuilder withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }

    public ModelBuilder cubeAll(String name, ResourceLocation all) { return textured(name, "cube_all", "all", all); }
    public ModelBuilder cross(String name, ResourceLocation cross) { return textured(name, "cross", "cross", cross); }
    public ModelBuilder leaves(String name, ResourceLocation all) { return textured(name, "leaves", "all", all); }
    public ModelBuilder cubeColumn(String name, ResourceLocation side, ResourceLocation end) { return textured(name, "cube_column", "side", side, "end", end); }
    public ModelBuilder cubeColumnHorizontal(String name, ResourceLocation side, ResourceLocation end) { return textured(name, "cube_column_horizontal", "side", side, "end", end); }
    public ModelBuilder stairs(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sided(name, "stairs", side, bottom, top); }
    public ModelBuilder stairsInner(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sided(name, "inner_stairs", side, bottom, top); }
    public ModelBuilder stairsOuter(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sided(name, "outer_stairs", side, bottom, top); }
    public ModelBuilder slab(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sided(name, "slab", side, bottom, top); }
    public ModelBuilder slabTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sided(name, "slab_top", side, bottom, top); }
    public ModelBuilder fencePost(String name, ResourceLocation texture) { return textured(name, "fence_post", "texture", texture); }
    public ModelBuilder fenceSide(String name, ResourceLocation texture) { return textured(name, "fence_side", "texture", texture); }
    public ModelBuilder fenceInventory(String name, ResourceLocation texture) { return textured(name, "fence_inventory", "texture", texture); }
    public ModelBuilder fenceGate(String name, ResourceLocation texture) { return textured(name, "template_fence_gate", "texture", texture); }
    public ModelBuilder fenceGateOpen(String name, ResourceLocation texture) { return textured(name, "template_fence_gate_open", "texture", texture); }
    public ModelBuilder fenceGateWall(String name, ResourceLocation texture) { return textured(name, "template_fence_gate_wall", "texture", texture); }
    public ModelBuilder fenceGateWallOpen(String name, ResourceLocation texture) { return textured(name, "template_fence_gate_wall_open", "texture", texture); }

    private ModelBuilder sided(String name, String parent, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return textured(name, parent, "side", side, "bottom", bottom, "top", top);
    }

    // A model whose parent is the game's block/<parent>, with texture key/value pairs.
    ModelBuilder textured(String name, String parent, Object... keysAndTextures) {
        ModelBuilder builder = withExistingParent(name, mcLoc("block/" + parent));
        for (int i = 0; i < keysAndTextures.length; i += 2) builder.texture((String) keysAndTextures[i], (ResourceLocation) keysAndTextures[i + 1]);
        return builder;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        generatedModels.clear();
        registerModels();
        writeModels(output);
        // The stub drops the futures from saveStable and returns an already completed one, while
        // NeoForge's ModelProvider returns a future that completes once all models are written.
        return CompletableFuture.completedFuture(null);
    }

    void writeModels(CachedOutput output) { generatedModels.forEach((loc, model) -> DataProvider.saveStable(output, model.json, paths.json(loc))); }

    @Override public String getName() { return "Models: " + modid; }
}
