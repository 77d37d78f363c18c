// Stand-in for net.minecraft.world.level.block.WaterlilyBlock (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class WaterlilyBlock extends Block {
    /**
     * Unlike Minecraft, the shape is a full block and placement is not limited to water.
     */
    public WaterlilyBlock(BlockBehaviour.Properties properties) { super(properties); }
}
