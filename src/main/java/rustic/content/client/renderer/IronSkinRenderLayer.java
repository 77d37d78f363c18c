package rustic.content.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import rustic.content.client.IronSkinRenderPolicy;
import rustic.content.potions.RusticMobEffects;

/**
 * A render layer that draws a metal texture over the player model while the Iron Skin
 * or Fullmetal effect is active. Opacity is chosen by {@link IronSkinRenderPolicy}.
 */
@OnlyIn(Dist.CLIENT)
public class IronSkinRenderLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * The texture uses the 64x32 player skin layout so it lines up with the parent player model.
     */
    private static final ResourceLocation METAL_TEXTURE = ResourceLocation.fromNamespaceAndPath("rustic", "textures/entity/layer/fullmetal_64_32.png");
    /**
     * When true this is passed to the policy to draw the overlay without either effect.
     */
    private static final boolean FORCE_RENDER = false;

    public IronSkinRenderLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    @Override
    public void render(
        PoseStack poseStack,
        MultiBufferSource buffer,
        int packedLight,
        AbstractClientPlayer player,
        float limbSwing,
        float limbSwingAmount,
        float partialTick,
        float ageInTicks,
        float netHeadYaw,
        float headPitch
    ) {
        MobEffectInstance ironSkin = player.getEffect(RusticMobEffects.IRON_SKIN);
        boolean hasIronSkin = ironSkin != null;
        boolean hasFullmetal = player.hasEffect(RusticMobEffects.FULLMETAL);

        // The policy decides from invisibility and the two effects whether anything is drawn at
        // all.
        if (!IronSkinRenderPolicy.shouldOverlay(player.isInvisible(), hasIronSkin, hasFullmetal, FORCE_RENDER)) {
            return;
        }
        // -1 when iron skin is not active
        int amplifier = hasIronSkin ? ironSkin.getAmplifier() : -1;
        // Opacity from the policy; the -1 amplifier tells it Iron Skin is absent, leaving
        // Fullmetal alone to decide.
        float opacity = IronSkinRenderPolicy.opacityFor(amplifier, hasFullmetal, hasIronSkin);

        // Only alpha varies, from opacity 0 to 1 mapped to 0 to 255; RGB stays white so the
        // texture colours are unchanged.
        int argb = FastColor.ARGB32.color(
            (int) (opacity * 255),
            255, 255, 255
        );

        poseStack.pushPose();

        // 1.001 scale makes the overlay render just slightly larger than the body, preventing z-fighting.
        poseStack.scale(1.001F, 1.001F, 1.001F);

        // entityTranslucent ensures the texture transparency renders correctly over the base model
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityTranslucent(METAL_TEXTURE));

        this.getParentModel().renderToBuffer(
            poseStack,
            vertexConsumer,
            packedLight,
            OverlayTexture.NO_OVERLAY,
            argb
        );

        // Pops the scale pushed above so later layers render at normal size.
        poseStack.popPose();
    }
}
