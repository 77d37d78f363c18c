// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override public M getModel() { return model; }
    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }

    /** The stand-in draws no body of its own (no skin texture); it runs the layers on the entity. */
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Layers get zeros for swing, age and head angles, unlike Minecraft's computed values.
        for (RenderLayer<T, M> layer : layers) layer.render(poseStack, bufferSource, packedLight, entity, 0.0F, 0.0F, partialTick, 0.0F, 0.0F, 0.0F);
    }
}
