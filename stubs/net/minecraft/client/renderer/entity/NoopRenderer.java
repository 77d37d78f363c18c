// Stand-in for net.minecraft.client.renderer.entity.NoopRenderer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class NoopRenderer<T extends Entity> extends EntityRenderer<T> {
    public NoopRenderer(EntityRendererProvider.Context context) { super(context); }
}
