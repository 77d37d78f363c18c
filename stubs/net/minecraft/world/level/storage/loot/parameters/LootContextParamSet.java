// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSet (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.parameters;

// Parameter sets only label a table's use here; tables are not validated against them.
public final class LootContextParamSet {
}
