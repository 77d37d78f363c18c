// Stand-in for net.minecraft.client.model.geom.ModelLayerLocation (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
    @Override public String toString() { return model + "#" + layer; }
}
