/*
 * Draws a liquid barrel each frame: the barrel block as an item model centred in the block, then
 * one translucent fluid quad whose height follows the tank's fill fraction. No item stack is drawn
 * here. A static flag logs the first fluid state once after class load.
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
import rustic.content.blockentity.LiquidBarrelBlockEntity;

/**
 * BER for {@link LiquidBarrelBlockEntity}. Renders the barrel block as an item and draws the
 * fluid surface quad directly (tinted by the fluid's client extensions) so it tracks the tank contents.
 */
public class LiquidBarrelRenderer implements BlockEntityRenderer<LiquidBarrelBlockEntity> {

    private static final AtomicBoolean FLUID_DIAG_LOGGED = new AtomicBoolean();

    private final ItemRenderer itemRenderer;

    public LiquidBarrelRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(LiquidBarrelBlockEntity be,
                       float partialTick,
                       PoseStack poseStack,
                       MultiBufferSource bufferSource,
                       int packedLight,
                       int packedOverlay) {
        // render the block itself as an item
        poseStack.pushPose();
        // Centres the item model in the block; the pop restores the corner origin that
        // renderFluidSurface expects.
        poseStack.translate(0.5D, 0.5D, 0.5D);
        // The block position truncated to int is the model's random seed, so any random model
        // variant stays fixed for each block.
        itemRenderer.renderStatic(new ItemStack(be.getBlockState().getBlock()), ItemDisplayContext.NONE, packedLight, packedOverlay, poseStack, bufferSource, be.getLevel(), (int)be.getBlockPos().asLong());
        poseStack.popPose();

        FluidStack fluid = be.getTank().getFluid();
        if (FLUID_DIAG_LOGGED.compareAndSet(false, true)) {
            Rustic.LOGGER.info("Liquid barrel BER saw fluid='{}' amount={}mb capacity={}mb at {}",
                fluid.isEmpty() ? "<empty>" : fluid.getFluid().getFluidType(),
                fluid.getAmount(), LiquidBarrelBlockEntity.CAPACITY, be.getBlockPos());
        }
        // Surface y is 0.125 + 0.8125 * amount / capacity, so half full gives 0.53125 and full
        // gives 0.9375. The quad spans 0.1875 to 0.8125 in x and z, and the 0.1875 UV inset crops
        // 3/16 per side to match. Empty tanks draw nothing.
        FluidTankRenderUtil.renderFluidSurface(
            fluid, LiquidBarrelBlockEntity.CAPACITY,
            0.125f, 0.8125f, 0.1875f, 0.8125f, 0.1875f, 0.8125f, 0.1875f,
            poseStack, bufferSource, packedLight);
    }
}
