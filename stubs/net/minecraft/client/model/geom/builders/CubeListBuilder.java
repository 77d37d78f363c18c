// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    /** Each box as {texU, texV, x, y, z, width, height, depth}. */
    final List<float[]> cubes = new ArrayList<>();
    private int texU, texV;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) { texU = u; texV = v; return this; }
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new float[] {texU, texV, x, y, z, width, height, depth});
        return this;
    }
}
