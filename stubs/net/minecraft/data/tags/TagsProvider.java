// Stand-in for net.minecraft.data.tags.TagsProvider (not served here): plain behaviour for this mod's calls only.
package net.minecraft.data.tags;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

// Writes {"values": [...]} per tag: element ids, and "#id" for nested tags.
public abstract class TagsProvider<T> implements DataProvider {
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<JsonArray>> {}

    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, JsonArray> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, Registries.tagsDirPath(registryKey));
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(builders.computeIfAbsent(tag.location(), k -> new JsonArray())); }

    public CompletableFuture<TagLookup<T>> contentsGetter() { return contents; }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // References are never checked and modId and existingFileHelper go unused; the game's
        // provider fails the run when a required element or nested tag does not exist.
        return lookupProvider.thenAccept(provider -> {
            builders.clear();
            addTags(provider);
            contents.complete(tag -> Optional.ofNullable(builders.get(tag.location())));
            builders.forEach((id, values) -> {
                JsonObject json = new JsonObject();
                json.add("values", values);
                DataProvider.saveStable(output, json, pathProvider.json(id));
            });
        });
    }

    @Override public String getName() { return "Tags"; }

    public static class TagAppender<T> {
        final JsonArray entries;

        TagAppender(JsonArray entries) { this.entries = entries; }

        public TagAppender<T> add(ResourceKey<T> key) { entries.add(key.location().toString()); return this; }
        public TagAppender<T> addOptional(ResourceLocation id) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id.toString());
            entry.addProperty("required", false);
            entries.add(entry);
            return this;
        }
        public TagAppender<T> addTag(TagKey<T> tag) { entries.add("#" + tag.location()); return this; }
        @SafeVarargs public final TagAppender<T> addTags(TagKey<T>... tags) { for (TagKey<T> t : tags) addTag(t); return this; }
    }
}
