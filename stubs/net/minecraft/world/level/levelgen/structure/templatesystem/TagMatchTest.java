// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TagMatchTest extends RuleTest {
    final TagKey<Block> tag;

    public TagMatchTest(TagKey<Block> tag) { this.tag = tag; }

    @Override public boolean test(BlockState state, RandomSource random) { return state.is(tag); }
}
