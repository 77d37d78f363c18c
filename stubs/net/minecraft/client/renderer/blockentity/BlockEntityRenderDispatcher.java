// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Builds each registered renderer on first use, as the host does on resource reload. */
public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    private final BlockEntityRendererProvider.Context context;

    public BlockEntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet models) { context = new BlockEntityRendererProvider.Context(itemRenderer, models); }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        BlockEntityRendererProvider<?> provider = BlockEntityRenderers.PROVIDERS.get(blockEntity.getType());
        return provider == null ? null : (BlockEntityRenderer<E>) renderers.computeIfAbsent(blockEntity.getType(), t -> provider.create(context));
    }

    public <E extends BlockEntity> boolean renderItem(E blockEntity, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // An exception from the renderer propagates unchanged here, while the real dispatcher
        // rethrows it as a crash report that carries the block entity's details.
        BlockEntityRenderer<E> renderer = getRenderer(blockEntity);
        if (renderer == null) return false;
        renderer.render(blockEntity, 0.0F, poseStack, bufferSource, packedLight, packedOverlay);
        return true;
    }
}
