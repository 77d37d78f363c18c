// Stand-in for net.neoforged.neoforge.common.conditions.TagEmptyCondition (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.conditions;

import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

// Reads the item tags as currently loaded, so tags must load before the files this gates.
public record TagEmptyCondition(ResourceLocation tag) implements ICondition {
    @Override public boolean test() { return !BuiltInRegistries.ITEM.getTagOrEmpty(TagKey.create(Registries.ITEM, tag)).iterator().hasNext(); }
    @Override public String type() { return "neoforge:tag_empty"; }
}
