package rustic.content.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import rustic.Rustic;
import rustic.content.blockentity.CabinetBlockEntity;
import rustic.content.blocks.CabinetBlock;
import rustic.content.client.model.CabinetModel;

/**
 * BER for {@link CabinetBlockEntity}: draws the cabinet through {@link CabinetModel}, picking the
 * layer by hinge side and size, turned to the block's facing, with the door open as far as the
 * block entity says. Also draws the item through a default-state dummy without a level.
 */
@OnlyIn(Dist.CLIENT)
public class CabinetRenderer implements BlockEntityRenderer<CabinetBlockEntity> {

    /**
     * Plain and mirrored layers share a texture; only size picks between the two.
     */
    private static final ResourceLocation TEXTURE = Rustic.location("textures/entity/cabinet/single.png");
    private static final ResourceLocation TEXTURE_DOUBLE = Rustic.location("textures/entity/cabinet/double.png");

    private final CabinetModel single;
    private final CabinetModel singleMirror;
    private final CabinetModel doubleModel;
    private final CabinetModel doubleMirror;

    public CabinetRenderer(BlockEntityRendererProvider.Context context) {
        // Each layer is baked once, and its mirror flag must match the layer so the door swings
        // toward its free edge.
        this.single = new CabinetModel(context.bakeLayer(CabinetModel.SINGLE), false);
        this.singleMirror = new CabinetModel(context.bakeLayer(CabinetModel.SINGLE_MIRROR), true);
        this.doubleModel = new CabinetModel(context.bakeLayer(CabinetModel.DOUBLE), false);
        this.doubleMirror = new CabinetModel(context.bakeLayer(CabinetModel.DOUBLE_MIRROR), true);
    }

    @Override
    public void render(CabinetBlockEntity be,
                       float partialTick,
                       PoseStack poseStack,
                       MultiBufferSource bufferSource,
                       int packedLight,
                       int packedOverlay) {
        BlockState state = be.getBlockState();
        // The upper half of a double cabinet is drawn by its lower half, as one tall model.
        if (!CabinetBlock.isRendered(state)) return;
        boolean mirror = state.getValue(CabinetBlock.MIRROR);
        boolean isDouble = CabinetBlock.isDouble(state);
        // Four models: one for each combination of size and hinge side.
        CabinetModel model = isDouble ? (mirror ? doubleMirror : doubleModel) : (mirror ? singleMirror : single);

        poseStack.pushPose();
        // The model's door is on its +Z (south) face; turning about the block centre by the
        // facing's negative Y rotation brings it to the facing side.
        poseStack.translate(0.5D, 0.5D, 0.5D);
        // toYRot gives south 0, west 90, north 180, east 270; facing north turns the model by
        // -180, moving the door from +Z to -Z.
        poseStack.mulPose(Axis.YP.rotationDegrees(-state.getValue(CabinetBlock.FACING).toYRot()));
        poseStack.translate(-0.5D, -0.5D, -0.5D);
        // partialTick lets the door move smoothly between ticks.
        model.setupAnim(be.getOpenNess(partialTick));
        // Colour -1 has every bit set, so white at full alpha: no tint.
        model.renderToBuffer(poseStack, bufferSource.getBuffer(model.renderType(isDouble ? TEXTURE_DOUBLE : TEXTURE)),
                packedLight, packedOverlay, -1);
        // Popping the pose undoes the turn, so it does not carry into later block entities.
        poseStack.popPose();
    }

    /** A double cabinet reaches into the block above, so it stays drawn while only that part is in view. */
    @Override
    public AABB getRenderBoundingBox(CabinetBlockEntity be) {
        // One block; a double cabinet extends one block up to cover both halves.
        AABB box = new AABB(be.getBlockPos());
        return CabinetBlock.isDouble(be.getBlockState()) ? box.expandTowards(0.0D, 1.0D, 0.0D) : box;
    }
}
