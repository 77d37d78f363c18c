// Stand-in for net.minecraft.nbt.NbtOps (not served here): plain behaviour for this mod's calls only.
package net.minecraft.nbt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.DynamicOps;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    @Override
    public JsonElement toJson(Tag t) {
        if (t instanceof CompoundTag c) {
            JsonObject o = new JsonObject();
            c.getAllKeys().forEach(k -> o.add(k, toJson(c.get(k))));
            return o;
        }
        if (t instanceof ListTag l) {
            JsonArray a = new JsonArray();
            l.forEach(e -> a.add(toJson(e)));
            return a;
        }
        return t instanceof StringTag s ? new JsonPrimitive(s.getAsString()) : new JsonPrimitive(((NumericTag) t).getAsNumber());
    }

    @Override
    public Tag fromJson(JsonElement j) {
        if (j.isJsonObject()) {
            CompoundTag c = new CompoundTag();
            j.getAsJsonObject().entrySet().forEach(e -> c.put(e.getKey(), fromJson(e.getValue())));
            return c;
        }
        if (j.isJsonArray()) {
            ListTag l = new ListTag();
            j.getAsJsonArray().forEach(e -> l.add(fromJson(e)));
            return l;
        }
        JsonPrimitive p = j.getAsJsonPrimitive();
        return p.isString() ? StringTag.valueOf(p.getAsString()) : new NumericTag(p.isBoolean() ? (byte) (p.getAsBoolean() ? 1 : 0) : p.getAsNumber());
    }
}
