// Stand-in for net.minecraft.world.level.block.SugarCaneBlock (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SugarCaneBlock extends Block {
    /**
     * Unlike Minecraft, this has no age property, growth or survival check.
     */
    public SugarCaneBlock(BlockBehaviour.Properties properties) { super(properties); }
}
