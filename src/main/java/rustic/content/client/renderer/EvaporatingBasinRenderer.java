/*
 * Draws an evaporating basin each frame: the basin block as an item model, the slot's stack as
 * layers of flat items, and a low translucent fluid quad raised by the tank's fill fraction. A
 * static flag limits the fluid diagnostic log to the first basin rendered after class load.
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
import rustic.content.blockentity.EvaporatingBasinBlockEntity;

/**
 * BER for {@link EvaporatingBasinBlockEntity}. Renders the basin block as an item, the contained
 * stack and the fluid tank surface.
 */
public class EvaporatingBasinRenderer implements BlockEntityRenderer<EvaporatingBasinBlockEntity> {

    private static final AtomicBoolean FLUID_DIAG_LOGGED = new AtomicBoolean();

    private final ItemRenderer itemRenderer;

    public EvaporatingBasinRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(EvaporatingBasinBlockEntity be,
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

        ItemStack dust = be.getItemHandler().getStackInSlot(0);
        if (!dust.isEmpty()) {
            // Sixteen items per layer, so 40 items give ceil(40/16) = 3 layers. Each layer is spun
            // by a random angle seeded from the block position, which keeps it stable across
            // frames.
            FluidTankRenderUtil.renderStackedItems(dust, 16, be.getBlockPos().asLong(), itemRenderer, poseStack, bufferSource, be.getLevel(), packedLight);
            if (bufferSource instanceof MultiBufferSource.BufferSource batchedSource) {
                // Flushes pending batched geometry before the translucent fluid quad is queued.
                batchedSource.endBatch();
            }
        }
        FluidStack fluid = be.getTank().getFluid();
        if (FLUID_DIAG_LOGGED.compareAndSet(false, true)) {
            Rustic.LOGGER.info("Evaporating basin BER saw fluid='{}' amount={}mb capacity={}mb at {}",
                fluid.isEmpty() ? "<empty>" : fluid.getFluid().getFluidType(),
                fluid.getAmount(), EvaporatingBasinBlockEntity.CAPACITY, be.getBlockPos());
        }
        // Surface y is 0.0625 + 0.1875 * amount / capacity, reaching 0.25 when full. The quad
        // covers 0.1875 to 0.8125 in x and z, a 10/16 square, and the 0.1875 UV inset crops 3/16
        // from each sprite edge so texels line up with it.
        FluidTankRenderUtil.renderFluidSurface(
            fluid, EvaporatingBasinBlockEntity.CAPACITY,
            0.0625f, 0.1875f, 0.1875f, 0.8125f, 0.1875f, 0.8125f, 0.1875f,
            poseStack, bufferSource, packedLight);
    }
}
