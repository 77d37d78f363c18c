package rustic.content.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;

import org.joml.Matrix4f;

/**
 * Shared helpers for rendering fluids and contained items in machine BERs.
 */
public final class FluidTankRenderUtil {

    private FluidTankRenderUtil() {}

    /**
     * Build a quad at local y in BER coordinates. The current PoseStack is
     * assumed to be at the BE origin ({@code 0..1}), so x and z map directly to block units.
     *
     * @param xMin  west edge in block units
     * @param zMin  north edge in block units
     * @param yBase base water level in block units
     * @param yScale fill height in block units when full
     */
    public static void renderFluidSurface(FluidStack fluid, int maxAmount,
                                          float yBase, float yScale,
                                          float xMin, float xMax, float zMin, float zMax, float uvInset,
                                          PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Empty fluid or non-positive capacity draws nothing; this also keeps surfaceHeight from
        // dividing by zero.
        if (fluid.isEmpty() || maxAmount <= 0) return;
        TextureAtlasSprite sprite = stillSprite(fluid);
        // A fluid type with no still texture draws nothing.
        if (sprite == null) return;

        // Packed ARGB tint from the fluid's client extensions, passed to each vertex unchanged.
        int color = IClientFluidTypeExtensions.of(fluid.getFluid().getFluidType()).getTintColor(fluid);
        // Example: 4000 of 8000 mb with base 0.0625 and range 0.5 gives y 0.3125.
        float y = surfaceHeight(fluid.getAmount(), maxAmount, yBase, yScale);

        // The inset is a fraction of the sprite's atlas span, so 0.1875 trims 3/16 from each side
        // of the texture.
        float uSpan = sprite.getU1() - sprite.getU0();
        float vSpan = sprite.getV1() - sprite.getV0();
        float u0 = sprite.getU0() + uSpan * uvInset;
        float u1 = sprite.getU1() - uSpan * uvInset;
        float v0 = sprite.getV0() + vSpan * uvInset;
        float v1 = sprite.getV1() - vSpan * uvInset;

        // Translucent render type so tinted, partly transparent fluids blend with the vessel
        // behind them.
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.translucent());
        Matrix4f mat = poseStack.last().pose();
        // Corners wind from (min,min) to (min,max) to (max,max) to (max,min) with an upward
        // normal, so the quad faces up.
        consumer.addVertex(mat, xMin, y, zMin)
            .setColor(color)
            .setUv(u0, v0)
            .setOverlay(OverlayTexture.NO_OVERLAY)
            .setLight(packedLight)
            .setNormal(0.0f, 1.0f, 0.0f);
        consumer.addVertex(mat, xMin, y, zMax)
            .setColor(color)
            .setUv(u0, v1)
            .setOverlay(OverlayTexture.NO_OVERLAY)
            .setLight(packedLight)
            .setNormal(0.0f, 1.0f, 0.0f);
        consumer.addVertex(mat, xMax, y, zMax)
            .setColor(color)
            .setUv(u1, v1)
            .setOverlay(OverlayTexture.NO_OVERLAY)
            .setLight(packedLight)
            .setNormal(0.0f, 1.0f, 0.0f);
        consumer.addVertex(mat, xMax, y, zMin)
            .setColor(color)
            .setUv(u1, v0)
            .setOverlay(OverlayTexture.NO_OVERLAY)
            .setLight(packedLight)
            .setNormal(0.0f, 1.0f, 0.0f);
    }

    public static TextureAtlasSprite stillSprite(FluidStack fluid) {
        if (fluid.isEmpty()) return null;
        ResourceLocation tex = IClientFluidTypeExtensions.of(fluid.getFluid().getFluidType()).getStillTexture();
        if (tex == null) return null;
        return Minecraft.getInstance()
            .getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
            .apply(tex);
    }

    /** Pure fill-ratio math for the fluid surface quad. */
    public static float surfaceHeight(int amount, int capacity, float yBase, float yRange) {
        // No clamp, so an amount above capacity places the surface above yBase + yRange.
        float fullness = (float) amount / (float) capacity;
        return yBase + yRange * fullness;
    }

    /**
     * Renders a vertical stack of items inside the basin/tub, one layer per {@code itemsPerStack}
     * items, deterministically seeded by {@code seed} so the rotation is stable across frames.
     */
    public static void renderStackedItems(ItemStack stack, int itemsPerStack, long seed,
                                          ItemRenderer itemRenderer,
                                          PoseStack poseStack, MultiBufferSource bufferSource,
                                          Level level, int packedLight) {
        // A null level (as in item rendering) draws nothing, since renderStatic is given this
        // level.
        if (stack.isEmpty() || itemsPerStack <= 0 || level == null) return;

        // Rounded up, so any partial layer still shows. Example: 17 items at 16 per layer gives 2
        // layers.
        int layers = (int) Math.ceil((float) stack.getCount() / itemsPerStack);
        // A fresh generator from the same seed each frame gives every layer the same rotation
        // across frames.
        RandomSource random = RandomSource.create(seed);

        for (int i = 0; i < layers; i++) {
            poseStack.pushPose();
            // Each layer sits 1/16 block above the previous one.
            poseStack.translate(0.0D, 0.062D + i * 0.0625D, 0.0D);
            poseStack.translate(0.5D, 0.0D, 0.5D);
            // Rotating about the block centre keeps each layer inside the vessel footprint.
            poseStack.mulPose(Axis.YP.rotationDegrees(random.nextFloat() * 360));
            poseStack.translate(-0.5D, 0.0D, -0.5D);
            // Laying the item flat on X turns its sprite into a horizontal layer.
            poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));
            poseStack.translate(0.5D, -0.1875D, 0.0D);
            poseStack.translate(0.0D, 0.6875D, 0.0D);
            // Items are drawn at half size to fit inside the vessel.
            poseStack.scale(0.5F, 0.5F, 0.5F);
            itemRenderer.renderStatic(stack, ItemDisplayContext.NONE, packedLight, OverlayTexture.NO_OVERLAY, poseStack, bufferSource, level, 0);
            poseStack.popPose();
        }
    }
}
