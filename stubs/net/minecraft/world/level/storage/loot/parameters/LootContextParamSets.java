// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet BLOCK = new LootContextParamSet();
}
