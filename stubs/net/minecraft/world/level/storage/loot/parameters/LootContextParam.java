// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParam (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(net.minecraft.resources.ResourceLocation name) {}
