/*
 * Draws cabinet block items by rendering one placeholder CabinetBlockEntity through the block
 * entity render dispatcher, so the item looks like the placed cabinet. The public constructor
 * takes the dispatcher and model set from the Minecraft instance. The placeholder is built once
 * per renderer and reused for every stack.
 */
package rustic.content.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import rustic.content.blockentity.CabinetBlockEntity;
import rustic.content.blocks.CabinetBlock;
import rustic.content.blocks.RusticMachineBlocks;

/** item renderer for cabinet blocks */
@OnlyIn(Dist.CLIENT)
public final class CabinetBlockItemRenderer extends BlockEntityWithoutLevelRenderer {

    private final BlockEntityRenderDispatcher dispatcher;
    /**
     * Sits at BlockPos.ZERO with the cabinet's default state and has no level. Every cabinet
     * stack, whatever its data, is drawn from this same instance.
     */
    private final CabinetBlockEntity dummy;

    public CabinetBlockItemRenderer() {
        this(
                Minecraft.getInstance().getBlockEntityRenderDispatcher(),
                Minecraft.getInstance().getEntityModels()
        );
    }

    /**
     * CABINET.get() must resolve here, so this renderer can only be built once the cabinet block
     * is registered.
     */
    private CabinetBlockItemRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet models) {
        super(dispatcher, models);
        this.dispatcher = dispatcher;
        // placeholder block entity drawn through the cabinet's block entity renderer
        this.dummy = new CabinetBlockEntity(BlockPos.ZERO, RusticMachineBlocks.CABINET.get().defaultBlockState());
    }

    @Override
    public void renderByItem(
            ItemStack stack,
            ItemDisplayContext context,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay
    ) {
        Item item = stack.getItem();
        // Stacks that are not BlockItems for a CabinetBlock draw nothing at all.
        if (item instanceof BlockItem blockItem && blockItem.getBlock() instanceof CabinetBlock) {
            dispatcher.renderItem(this.dummy, poseStack, bufferSource, packedLight, packedOverlay);
        }
    }
}
