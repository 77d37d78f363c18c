// Stand-in for net.minecraft.client.renderer.MultiBufferSource (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /** Collects vertices per render type; endBatch moves what is pending to {@code drawn}, in order. */
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> pending = new LinkedHashMap<>();
        public final List<Map.Entry<RenderType, List<BufferBuilder.Vertex>>> drawn = new ArrayList<>();

        @Override public VertexConsumer getBuffer(RenderType type) { return pending.computeIfAbsent(type, t -> new BufferBuilder()); }
        public void endBatch() { pending.forEach((t, b) -> drawn.add(Map.entry(t, b.vertices))); pending.clear(); }
    }
}
