package rustic.content.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Block property presets by material. Each call returns a fresh Properties, so callers can chain
 * their own settings onto it.
 */
public final class RusticBlockProperties {
    /**
     * Only static presets; never instantiated.
     */
    private RusticBlockProperties() {}

    /** Light level given by {@link #lit}. */
    private static final int LIGHT = 15;

    /** Rock: drops only when mined with the right tool. */
    public static BlockBehaviour.Properties stone(float hardness) {
        return BlockBehaviour.Properties.of().mapColor(MapColor.STONE).sound(SoundType.STONE)
                .strength(hardness).requiresCorrectToolForDrops();
    }

    /**
     * Clay: drops without a tool, and sounds like gravel.
     */
    public static BlockBehaviour.Properties clay(float hardness) {
        return BlockBehaviour.Properties.of().mapColor(MapColor.CLAY).sound(SoundType.GRAVEL).strength(hardness);
    }

    /** Wood: lava nearby can set it alight. */
    public static BlockBehaviour.Properties wood(float hardness) {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).sound(SoundType.WOOD)
                .strength(hardness).ignitedByLava();
    }

    /**
     * Wood whose blast resistance is 1.5 times its hardness, as vanilla planks (2 and 3).
     */
    public static BlockBehaviour.Properties woodResistant(float hardness) {
        // strength() sets resistance equal to hardness, so this must come after it to take effect;
        // hardness 4 gives resistance 6.
        return wood(hardness).explosionResistance(hardness * 1.5F);
    }

    /** A full copy of the base block's properties. */
    public static BlockBehaviour.Properties ofBase(Block base) {
        return BlockBehaviour.Properties.ofFullCopy(base);
    }

    /** Metal: drops only when mined with the right tool. */
    public static BlockBehaviour.Properties metal(float hardness) {
        return BlockBehaviour.Properties.of().mapColor(MapColor.METAL).sound(SoundType.METAL)
                .strength(hardness).requiresCorrectToolForDrops();
    }

    /** Heavy metal: like {@link #metal}, but pistons cannot push it. */
    public static BlockBehaviour.Properties anvil(float hardness) {
        return metal(hardness).pushReaction(PushReaction.BLOCK);
    }

    /**
     * Cloth: drops without a tool, and lava nearby can set it alight.
     */
    public static BlockBehaviour.Properties cloth(float hardness) {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).sound(SoundType.WOOL)
                .strength(hardness).ignitedByLava();
    }

    /**
     * Dirt: like clay except for the map colour.
     */
    public static BlockBehaviour.Properties dirt(float hardness) {
        return BlockBehaviour.Properties.of().mapColor(MapColor.DIRT).sound(SoundType.GRAVEL).strength(hardness);
    }

    /**
     * Small metal fixtures (candles, torches): no collision box, and a piston breaks them.
     */
    public static BlockBehaviour.Properties circuits(float hardness) {
        return BlockBehaviour.Properties.of().noCollission().sound(SoundType.METAL).strength(hardness)
                .pushReaction(PushReaction.DESTROY);
    }

    /** Makes the given properties emit full light; returns the same object. */
    public static BlockBehaviour.Properties lit(BlockBehaviour.Properties properties) {
        // Every state of the block gives the same light, whatever its properties.
        return properties.lightLevel(state -> LIGHT);
    }

    /** Wooden stake that entities walk through. */
    public static BlockBehaviour.Properties stakePole(float hardness) {
        // Keeps wood's lava ignition and sound; only collision is removed.
        return wood(hardness).noCollission();
    }

    /**
     * A crop growing on a stake: mined like the tied stake, grows by random ticks.
     */
    public static BlockBehaviour.Properties stakeCrop() {
        // Hardness is fixed at 1; the crop sound is set last, so it replaces the wood sound.
        return stakePole(1F).randomTicks().sound(SoundType.CROP);
    }

    /** Plants: no collision, grow by random ticks, break at once, and a piston breaks them. */
    public static BlockBehaviour.Properties crop() {
        // instabreak sets hardness to 0, so no tool or time is needed.
        return BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().randomTicks().instabreak()
                .sound(SoundType.CROP).pushReaction(PushReaction.DESTROY);
    }
}
