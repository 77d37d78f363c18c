// Stand-in for net.minecraft.client.model.PlayerModel (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
    private final ModelPart root;
    public final boolean slim;

    public PlayerModel(ModelPart root, boolean slim) {
        super(RenderType::entityTranslucent);
        this.root = root;
        this.slim = slim;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
