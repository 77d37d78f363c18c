// Stand-in for net.minecraft.client.renderer.entity.ThrownItemRenderer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class ThrownItemRenderer<T extends Entity> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) { super(context); }
}
