// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}
}
