// Stand-in for com.mojang.serialization.DynamicOps (DataFixerUpper, not served here): plain behaviour for this mod's calls only.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    JsonElement toJson(T input);
    T fromJson(JsonElement json);
}
