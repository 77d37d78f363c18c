/*
 * Draws a crushing tub each frame: the tub block as an item model, the input slot as layers of
 * flat items, and a translucent fluid quad whose height follows the tank's fill fraction. A
 * one-time log line records the first fluid state any tub shows after class load.
 */
package rustic.content.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

import rustic.Rustic;
import rustic.content.blockentity.CrushingTubBlockEntity;

/**
 * BER for {@link CrushingTubBlockEntity}. Renders the tub block as an item, the inserted stack
 * as flat items and a fluid surface quad sized to the tank's fluid amount.
 */
public class CrushingTubRenderer implements BlockEntityRenderer<CrushingTubBlockEntity> {

    private static final AtomicBoolean FLUID_DIAG_LOGGED = new AtomicBoolean();

    private final ItemRenderer itemRenderer;

    public CrushingTubRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(CrushingTubBlockEntity be,
                       float partialTick,
                       PoseStack poseStack,
                       MultiBufferSource bufferSource,
                       int packedLight,
                       int packedOverlay) {
        // render the block itself as an item
        poseStack.pushPose();
        // Centres the item model in the block; the pop below restores the corner origin that the
        // helpers further down expect.
        poseStack.translate(0.5D, 0.5D, 0.5D);
        itemRenderer.renderStatic(new ItemStack(be.getBlockState().getBlock()), ItemDisplayContext.NONE, packedLight, packedOverlay, poseStack, bufferSource, be.getLevel(), (int)be.getBlockPos().asLong());
        poseStack.popPose();

        ItemStack input = be.getItemHandler().getStackInSlot(0);
        if (!input.isEmpty()) {
            // Eight items per layer, so 20 items give ceil(20/8) = 3 layers. The block position
            // seeds the random spin so layers stay put between frames.
            FluidTankRenderUtil.renderStackedItems(input, 8, be.getBlockPos().asLong(), itemRenderer, poseStack, bufferSource, be.getLevel(), packedLight);
            if (bufferSource instanceof MultiBufferSource.BufferSource batchedSource) {
                // Flushes pending batched geometry, items included, before the translucent fluid
                // quad is queued.
                batchedSource.endBatch();
            }
        }
        FluidStack fluid = be.getTank().getFluid();
        if (FLUID_DIAG_LOGGED.compareAndSet(false, true)) {
            Rustic.LOGGER.info("Crushing tub BER saw fluid='{}' amount={}mb capacity={}mb at {}",
                fluid.isEmpty() ? "<empty>" : fluid.getFluid().getFluidType(),
                fluid.getAmount(), CrushingTubBlockEntity.CAPACITY, be.getBlockPos());
        }
        // Surface y is 0.0625 + 0.5 * amount / capacity, so half full gives 0.3125 and full gives
        // 0.5625. The quad spans 0.0625 to 0.9375 in x and z, and the 0.0625 UV inset crops the
        // sprite by the same 1/16 per side.
        FluidTankRenderUtil.renderFluidSurface(
            fluid, CrushingTubBlockEntity.CAPACITY,
            0.0625f, 0.5f, 0.0625f, 0.9375f, 0.0625f, 0.9375f, 0.0625f,
            poseStack, bufferSource, packedLight);
    }
}
