// Stand-in for net.minecraft.world.level.material.FluidState (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(Fluid getType, boolean isSource) {
    public boolean isEmpty() { return getType == Fluids.EMPTY; }
    /**
     * Flowing fluid always gives 7 here; Minecraft reads the state's level.
     */
    public int getAmount() { return isEmpty() ? 0 : isSource ? 8 : 7; }
    public boolean is(Fluid fluid) { return getType == fluid; }
    public boolean is(TagKey<Fluid> tag) { return getType.is(tag); }
    public BlockState createLegacyBlock() { return getType.createLegacyBlock(this); }
}
