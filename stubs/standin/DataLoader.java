// Stand-in for the host's data load at server start (not served here): plain behaviour for this mod's calls only.
package standin;

import java.io.Reader;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import com.google.gson.*;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.world.BiomeModifiers.AddFeaturesBiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

// Reads data packs (folders holding data/<namespace>/...) in order: tags, data maps, world gen, recipes, block loot.
public final class DataLoader {
    private DataLoader() {}

    /**
     * minecraft:dirt holds only dirt and grass_block here; vanilla's tag also lists podzol, coarse
     * dirt, mycelium, rooted dirt, mud and more.
     */
    private static final Map<String, List<String>> HOST_BLOCK_TAGS = Map.of("dirt", List.of("dirt", "grass_block"),
            "stone_ore_replaceables", List.of("stone", "granite", "diorite", "andesite"));

    // Returns the errors met, each naming its file; a failing file is skipped.
    public static List<String> load(Path... roots) {
        List<String> errors = new ArrayList<>();
        Feature.ORE.getClass(); // the host's own features exist before any data loads
        BuiltInRegistries.ALL.values().forEach(r -> loadTags(r, roots, errors));
        // Only the furnace fuel map is loaded; NeoForge loads every registered data map.
        loadDataMap(NeoForgeDataMaps.FURNACE_FUELS, roots, errors);
        RegistryDataLoader.WORLDGEN_REGISTRIES.forEach(d -> loadRegistry(d, roots, errors));
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        read(roots, "recipe", errors, (id, json) -> recipes.add(new RecipeHolder<>(id, Recipe.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow())));
        RecipeManager.HOST.replaceRecipes(recipes);
        // Only block loot tables are read; the host loads every loot table.
        LootParams.BLOCK_TABLES.clear();
        read(roots, "loot_table/blocks", errors, (id, json) -> {
            LootTable table = new LootTable(json);
            LootParams.BLOCK_TABLES.put(id, (state, params) -> table.getRandomItems(params, state));
        });
        return errors;
    }

    // Runs, step by step from the chunk origin, each loaded biome modifier whose biomes hold the level's biome; returns how many placed something.
    public static int decorateChunk(ServerLevel level, BlockPos origin, RandomSource random) {
        int placed = 0;
        // NeoForge merges these modifiers into the biomes' feature lists at server start; here
        // each call places every feature at the origin with a null chunk generator.
        for (AddFeaturesBiomeModifier m : BuiltInRegistries.byKey(NeoForgeRegistries.Keys.BIOME_MODIFIERS).stream().map(m -> (AddFeaturesBiomeModifier) m)
                .filter(m -> m.biomes().contains(level.getBiome(origin))).sorted(Comparator.comparing(AddFeaturesBiomeModifier::step)).toList())
            for (var f : m.features()) if (f.value().place(level, null, random, origin)) placed++;
        return placed;
    }

    // Each data/<namespace>/<dir>/**.json by id (a later pack's file wins) whose load conditions pass.
    private static void read(Path[] roots, String dir, List<String> errors, BiConsumer<ResourceLocation, JsonObject> consumer) {
        Map<ResourceLocation, Path> files = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        for (Path root : roots) {
            try (Stream<Path> all = Files.isDirectory(root.resolve("data")) ? Files.walk(root.resolve("data")) : Stream.empty()) {
                all.filter(p -> p.toString().endsWith(".json")).forEach(p -> {
                    String rel = root.resolve("data").relativize(p).toString().replace('\\', '/'), ns = rel.substring(0, rel.indexOf('/'));
                    if (rel.startsWith(ns + "/" + dir + "/")) files.put(ResourceLocation.fromNamespaceAndPath(ns, rel.substring(ns.length() + dir.length() + 2, rel.length() - 5)), p);
                });
            } catch (Exception e) {
                errors.add("Could not list " + root + ": " + e);
            }
        }
        files.forEach((id, file) -> {
            try (Reader reader = Files.newBufferedReader(file)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                if (conditionsPass(json)) consumer.accept(id, json);
            } catch (Exception e) {
                errors.add("Couldn't load " + dir + " " + id + " from " + file + ": " + e.getMessage());
                System.err.println(errors.get(errors.size() - 1));
            }
        });
    }

    private static boolean conditionsPass(JsonObject json) {
        JsonElement c = json.get(ICondition.DEFAULT_CONDITIONS_KEY);
        return c == null || ICondition.CODEC.listOf().parse(JsonOps.INSTANCE, c).getOrThrow().stream().allMatch(ICondition::test);
    }

    // Tag files add up across packs ("replace": true starts over); "#id" nests a tag, {"id", "required": false} may be missing.
    private static <T> void loadTags(MappedRegistry<T> registry, Path[] roots, List<String> errors) {
        Map<ResourceLocation, List<JsonElement>> raw = new LinkedHashMap<>();
        // The host's own (vanilla) pack loads first; only the block tags this mod's calls test.
        if (registry.key().equals(Registries.BLOCK)) HOST_BLOCK_TAGS.forEach((tag, ids) -> ids.forEach(b -> raw.computeIfAbsent(ResourceLocation.withDefaultNamespace(tag), k -> new ArrayList<>()).add(new JsonPrimitive("minecraft:" + b))));
        read(roots, Registries.tagsDirPath(registry.key()), errors, (id, json) -> {
            if (json.has("replace") && json.get("replace").getAsBoolean()) raw.remove(id);
            json.getAsJsonArray("values").forEach(v -> raw.computeIfAbsent(id, k -> new ArrayList<>()).add(v));
        });
        Map<TagKey<T>, List<Holder<T>>> bound = new LinkedHashMap<>();
        for (ResourceLocation id : raw.keySet()) {
            try {
                bound.put(TagKey.create(registry.key(), id), resolve(registry, id, raw, new HashSet<>()));
            } catch (IllegalStateException e) {
                errors.add("Couldn't load tag " + id + " of " + registry.key().location() + ": " + e.getMessage());
            }
        }
        if (!bound.isEmpty()) registry.bindTags(bound);
    }

    private static <T> List<Holder<T>> resolve(MappedRegistry<T> registry, ResourceLocation tag, Map<ResourceLocation, List<JsonElement>> raw, Set<ResourceLocation> seen) {
        if (!seen.add(tag)) throw new IllegalStateException("tag cycle at " + tag);
        List<Holder<T>> out = new ArrayList<>();
        for (JsonElement e : raw.getOrDefault(tag, List.of())) {
            String entry = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
            boolean required = !e.isJsonObject() || !e.getAsJsonObject().has("required") || e.getAsJsonObject().get("required").getAsBoolean();
            ResourceLocation id = ResourceLocation.parse(entry.replace("#", ""));
            if (entry.startsWith("#") && raw.containsKey(id)) out.addAll(resolve(registry, id, raw, new HashSet<>(seen)));
            else if (!entry.startsWith("#") && registry.getHolder(id).isPresent()) out.add(registry.getHolder(id).get());
            else if (required) throw new IllegalStateException("missing " + entry);
        }
        return out;
    }

    // data/<ns>/data_maps/<registry>/<map>.json: {"values": {id: value, or {"value", "replace", conditions}}}.
    private static <R, T> void loadDataMap(DataMapType<R, T> type, Path[] roots, List<String> errors) {
        Map<ResourceKey<R>, T> values = BuiltInRegistries.byKey(type.registryKey()).getDataMap(type);
        values.clear();
        read(roots, "data_maps/" + Registries.elementsDirPath(type.registryKey()), errors, (file, json) -> {
            if (!file.equals(type.id())) return;
            if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
            // A file's remove list is ignored here, while NeoForge honours it.
            json.getAsJsonObject("values").entrySet().forEach(e -> {
                boolean wrapped = e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("value");
                if (!wrapped || conditionsPass(e.getValue().getAsJsonObject()))
                    values.put(ResourceKey.create(type.registryKey(), ResourceLocation.parse(e.getKey())),
                            type.codec().parse(JsonOps.INSTANCE, wrapped ? e.getValue().getAsJsonObject().get("value") : e.getValue()).getOrThrow());
            });
        });
    }

    // An entry already present stays as first loaded: the stand-in's registries cannot drop entries.
    private static <T> void loadRegistry(RegistryDataLoader.RegistryData<T> data, Path[] roots, List<String> errors) {
        MappedRegistry<T> registry = (MappedRegistry<T>) BuiltInRegistries.byKey(data.key());
        read(roots, Registries.elementsDirPath(data.key()), errors, (id, json) -> {
            T value = data.elementCodec().parse(JsonOps.INSTANCE, json).getOrThrow();
            if (!registry.containsKey(id)) registry.register(ResourceKey.create(data.key(), id), value);
        });
    }
}
