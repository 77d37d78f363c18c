// Stand-in for net.minecraft.world.level.storage.loot.providers.number.NumberProvider (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement toJson();
}
