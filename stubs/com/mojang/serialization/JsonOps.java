// Stand-in for com.mojang.serialization.JsonOps (DataFixerUpper, not served here): plain behaviour for this mod's calls only.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {}

    @Override public JsonElement toJson(JsonElement input) { return input; }
    @Override public JsonElement fromJson(JsonElement json) { return json; }
}
