// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RuleTest {
    /**
     * Accepts only tag_match and block_match, while Minecraft's codec also reads always_true,
     * random_block_match and other rule types.
     */
    public static final Codec<RuleTest> CODEC = Codec.STRING.validate(t -> t.equals("minecraft:tag_match") || t.equals("minecraft:block_match")
            ? DataResult.success(t) : DataResult.error(() -> "Unknown rule test type " + t)).dispatch("predicate_type",
            r -> r instanceof TagMatchTest ? "minecraft:tag_match" : "minecraft:block_match", t -> t.equals("minecraft:tag_match")
                    ? TagKey.codec(Registries.BLOCK).fieldOf("tag").xmap(TagMatchTest::new, r -> r.tag)
                    : BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block").xmap(BlockMatchTest::new, r -> r.block));

    public abstract boolean test(BlockState state, RandomSource random);
}
