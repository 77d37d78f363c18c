// Stand-in for net.minecraft.client.renderer.MultiBufferSource (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);
}
