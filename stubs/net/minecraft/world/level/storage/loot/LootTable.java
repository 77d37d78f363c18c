// Stand-in for net.minecraft.world.level.storage.loot.LootTable (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

// A table is kept as its JSON and rolled straight from it.
public class LootTable {
    private final JsonObject json;

    public LootTable(JsonObject json) { this.json = json; }

    public static Builder lootTable() { return new Builder(); }
    public JsonObject toJson() { return json; }

    private record Ctx(LootParams params, BlockState state, RandomSource random) {}

    // Each pool whose conditions pass rolls one of its entries whose conditions pass, per roll.
    public List<ItemStack> getRandomItems(LootParams params, BlockState state) {
        Ctx ctx = new Ctx(params, state, params.getLevel().getRandom());
        List<ItemStack> out = new ArrayList<>();
        for (JsonElement p : array(json, "pools")) {
            if (!passes(p.getAsJsonObject(), ctx)) continue;
            // Only rolls is read; Minecraft adds bonus_rolls scaled by luck.
            for (int roll = number(p.getAsJsonObject().get("rolls"), ctx); roll > 0; roll--) {
                List<List<ItemStack>> candidates = new ArrayList<>();
                for (JsonElement e : array(p.getAsJsonObject(), "entries")) Optional.ofNullable(entry(e.getAsJsonObject(), ctx)).ifPresent(candidates::add);
                // Each passing entry has an equal chance here; Minecraft weights entries by weight
                // and quality.
                if (!candidates.isEmpty()) out.addAll(candidates.get(ctx.random.nextInt(candidates.size())));
            }
        }
        out.removeIf(ItemStack::isEmpty);
        return out;
    }

    // The drops of an entry, or null when its conditions fail.
    private static List<ItemStack> entry(JsonObject e, Ctx ctx) {
        if (!passes(e, ctx)) return null;
        if (e.get("type").getAsString().equals("minecraft:alternatives")) {
            for (JsonElement child : array(e, "children")) {
                List<ItemStack> drops = entry(child.getAsJsonObject(), ctx);
                if (drops != null) return drops;
            }
            return null;
        }
        if (!e.get("type").getAsString().equals("minecraft:item")) throw new IllegalArgumentException("Unknown loot entry type " + e.get("type"));
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(e.get("name").getAsString())));
        for (JsonElement f : array(e, "functions")) {
            JsonObject fn = f.getAsJsonObject();
            if (!passes(fn, ctx)) continue;
            switch (fn.get("function").getAsString()) {
                case "minecraft:set_count" -> stack.setCount(number(fn.get("count"), ctx));
                case "minecraft:explosion_decay" -> stack.setCount((int) java.util.stream.IntStream.range(0, stack.getCount()).filter(i -> survives(ctx)).count());
                default -> throw new IllegalArgumentException("Unknown loot function " + fn.get("function"));
            }
        }
        return List.of(stack);
    }

    private static boolean survives(Ctx ctx) {
        Float radius = ctx.params.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
        return radius == null || ctx.random.nextFloat() <= 1.0F / radius;
    }

    private static boolean passes(JsonObject owner, Ctx ctx) {
        for (JsonElement c : array(owner, "conditions")) if (!condition(c.getAsJsonObject(), ctx)) return false;
        return true;
    }

    // Tools carry no enchantments in the stand-in, so a bonus table uses its level-0 chance.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean condition(JsonObject c, Ctx ctx) {
        return switch (c.get("condition").getAsString()) {
            // Property values are matched only as exact strings; Minecraft also accepts min and
            // max ranges.
            case "minecraft:block_state_property" -> BuiltInRegistries.BLOCK.getKey(ctx.state.getBlock()).toString().equals(c.get("block").getAsString())
                    && (!c.has("properties") || c.getAsJsonObject("properties").entrySet().stream().allMatch(p -> ctx.state.getValues().entrySet().stream()
                    .anyMatch(v -> v.getKey().getName().equals(p.getKey()) && ((Property) v.getKey()).getName((Comparable) v.getValue()).equals(p.getValue().getAsString()))));
            case "minecraft:survives_explosion" -> survives(ctx);
            case "minecraft:table_bonus" -> ctx.random.nextFloat() < c.getAsJsonArray("chances").get(0).getAsFloat();
            // Only a predicate naming a single item id as a string matches; Minecraft's item
            // predicates also take lists, tags, counts and enchantments.
            case "minecraft:match_tool" -> ctx.params.hasParam(LootContextParams.TOOL) && c.getAsJsonObject("predicate").get("items").getAsString()
                    .equals(BuiltInRegistries.ITEM.getKey(ctx.params.getParamOrNull(LootContextParams.TOOL).getItem()).toString());
            // Only the condition, entry, function and number types handled here are read;
            // Minecraft supports many more.
            default -> throw new IllegalArgumentException("Unknown loot condition " + c.get("condition"));
        };
    }

    private static int number(JsonElement n, Ctx ctx) {
        if (n.isJsonPrimitive()) return Math.round(n.getAsFloat());
        if (!n.getAsJsonObject().get("type").getAsString().equals("minecraft:uniform")) throw new IllegalArgumentException("Unknown number provider " + n);
        int min = (int) Math.floor(n.getAsJsonObject().get("min").getAsFloat()), max = (int) Math.floor(n.getAsJsonObject().get("max").getAsFloat());
        return min + ctx.random.nextInt(max - min + 1);
    }

    private static JsonArray array(JsonObject o, String key) { return o.has(key) ? o.getAsJsonArray(key) : new JsonArray(); }

    public static class Builder {
        private final JsonObject json = new JsonObject();

        Builder() {
            json.addProperty("type", "minecraft:block");
            json.add("pools", new JsonArray());
        }

        public Builder withPool(LootPool.Builder pool) { json.getAsJsonArray("pools").add(pool.json); return this; }
        public LootTable build() { return new LootTable(json); }
    }
}
