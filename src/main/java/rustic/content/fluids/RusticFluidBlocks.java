package rustic.content.fluids;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Liquid blocks of the placeable fluids, in their own register. Each block path equals its fluid
 * name, which the block models and fluid textures rely on.
 */
public final class RusticFluidBlocks {
    /**
     * A register of its own, so entries() yields only these liquid blocks and nothing else.
     */
    private static final DeferredRegister.Blocks FLUID_BLOCKS = DeferredRegister.createBlocks("rustic");

    /**
     * Vanta oil is not listed here: it has a bucket but no block. Any new entry must use the same
     * name as its fluid.
     */
    public static final DeferredBlock<LiquidBlock> OLIVE_OIL = fluidBlock("olive_oil", RusticFluids.OLIVE_OIL);
    public static final DeferredBlock<LiquidBlock> IRONBERRY_JUICE = fluidBlock("ironberry_juice", RusticFluids.IRONBERRY_JUICE);
    public static final DeferredBlock<LiquidBlock> WILDBERRY_JUICE = fluidBlock("wildberry_juice", RusticFluids.WILDBERRY_JUICE);
    public static final DeferredBlock<LiquidBlock> GRAPE_JUICE = fluidBlock("grape_juice", RusticFluids.GRAPE_JUICE);
    public static final DeferredBlock<LiquidBlock> APPLE_JUICE = fluidBlock("apple_juice", RusticFluids.APPLE_JUICE);
    public static final DeferredBlock<LiquidBlock> ALE_WORT = fluidBlock("ale_wort", RusticFluids.ALE_WORT);
    public static final DeferredBlock<LiquidBlock> HONEY = fluidBlock("honey", RusticFluids.HONEY);
    public static final DeferredBlock<LiquidBlock> GOLDEN_APPLE_JUICE = fluidBlock("golden_apple_juice", RusticFluids.GOLDEN_APPLE_JUICE);

    /**
     * The fluid is resolved when the block is built; the properties are water's, so the blocks
     * drop nothing and can be replaced.
     */
    private static DeferredBlock<LiquidBlock> fluidBlock(String name, Supplier<? extends FlowingFluid> fluid) {
        // The fluid holder is only read inside this supplier, when the block register fires.
        // Reading it earlier would hit an unbound holder.
        return FLUID_BLOCKS.register(name, () -> new LiquidBlock(fluid.get(), BlockBehaviour.Properties.ofFullCopy(Blocks.WATER)));
    }

    /**
     * Every holder in this register, for use after registration has run.
     */
    public static Collection<DeferredHolder<Block, ? extends Block>> entries() {
        return FLUID_BLOCKS.getEntries();
    }

    /**
     * Must be called on the mod event bus during mod construction.
     */
    public static void register(IEventBus modEventBus) {
        FLUID_BLOCKS.register(modEventBus);
    }

    private RusticFluidBlocks() {
    }
}
