// Stand-in for net.minecraft.advancements.AdvancementHolder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id) {
}
