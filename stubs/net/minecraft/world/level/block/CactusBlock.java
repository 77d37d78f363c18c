// Stand-in for net.minecraft.world.level.block.CactusBlock (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No age, growth, contact damage or survival check here, unlike the real cactus.
 */
public class CactusBlock extends Block {
    public CactusBlock(BlockBehaviour.Properties properties) { super(properties); }
}
