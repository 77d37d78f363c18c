// Stand-in for net.minecraft.world.level.block.entity.ChestLidController (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block.entity;

import net.minecraft.util.Mth;

public class ChestLidController {
    private boolean shouldBeOpen;
    private float openness, oOpenness;

    public void tickLid() {
        oOpenness = openness;
        openness = Mth.clamp(openness + (shouldBeOpen ? 0.1F : -0.1F), 0F, 1F);
    }

    public float getOpenness(float partialTicks) { return Mth.lerp(partialTicks, oOpenness, openness); }
    public void shouldBeOpen(boolean open) { shouldBeOpen = open; }
}
