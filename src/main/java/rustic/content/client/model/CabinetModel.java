package rustic.content.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import rustic.Rustic;

/**
 * Cabinet body and hinged door, in block pixels with the door on the +Z face. A double cabinet
 * is one model two blocks tall; the mirrored layers put the hinge on the +X side instead of 0.
 */
@OnlyIn(Dist.CLIENT)
public class CabinetModel extends Model {

    public static final ModelLayerLocation SINGLE = layer("single");
    public static final ModelLayerLocation SINGLE_MIRROR = layer("single_mirror");
    public static final ModelLayerLocation DOUBLE = layer("double");
    public static final ModelLayerLocation DOUBLE_MIRROR = layer("double_mirror");

    private final ModelPart root;
    private final ModelPart door;
    private final boolean mirror;

    public CabinetModel(ModelPart root, boolean mirror) {
        // Cutout rendering discards fully transparent texels instead of blending them.
        super(RenderType::entityCutout);
        this.root = root;
        // The layer must hold a child named "door", as createBodyLayer builds it.
        this.door = root.getChild("door");
        this.mirror = mirror;
    }

    private static ModelLayerLocation layer(String name) {
        // All four layers share one model location and differ only by layer name.
        return new ModelLayerLocation(Rustic.location("cabinet"), name);
    }

    /**
     * Body 16 x 16 x 15 (32 high when double) and a one-pixel door in front of it with a knob at
     * its free edge. The door pivots on its outer hinge edge, so turning it swings it outward.
     * Texture 64 x 64, or 64 x 128 when double.
     */
    public static LayerDefinition createBodyLayer(boolean mirror, boolean isDouble) {
        // Height in pixels: one block, or two for a double cabinet.
        int height = isDouble ? 32 : 16;
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The body's texture box is 15 deep plus height tall, so in a single cabinet it fills rows
        // 0 to 30 and the door starts below it at row 31.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(0.0F, 0.0F, 0.0F, 16.0F, height, 15.0F), PartPose.ZERO);
        // Seen from the front, the hinge sits at x 0 (or x 16 mirrored) and the door spans
        // 16 pixels away from it, the knob 2 pixels short of the free edge.
        root.addOrReplaceChild("door", CubeListBuilder.create()
                .texOffs(0, 15 + height).addBox(mirror ? -16.0F : 0.0F, 0.0F, -1.0F, 16.0F, height, 1.0F)
                .texOffs(34, 15 + height).addBox(mirror ? -14.0F : 13.0F, height / 2.0F - 1.0F, 0.0F, 1.0F, 2.0F, 1.0F),
                PartPose.offset(mirror ? 16.0F : 0.0F, 0.0F, 16.0F));
        // The doubled texture height fits the taller body: 15 + 32 rows before the door's rows
        // begin.
        return LayerDefinition.create(mesh, 64, isDouble ? 128 : 64);
    }

    /** Turns the door about its hinge: 0 is shut, 1 a quarter turn open. */
    public void setupAnim(float openness) {
        // Positive Y rotation swings -X toward +Z, so the mirrored door turns the other way.
        door.yRot = (mirror ? 1.0F : -1.0F) * openness * ((float) Math.PI / 2.0F);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Renders body and door together, with the door's current yRot.
        root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
