// Stand-in for net.neoforged.neoforge.registries.DeferredBlock (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> implements ItemLike {
    protected DeferredBlock(ResourceKey<Block> key) { super(key); }

    public static <T extends Block> DeferredBlock<T> createBlock(ResourceKey<Block> key) { return new DeferredBlock<>(key); }

    @Override public Item asItem() { return get().asItem(); }
    /**
     * A block with no item gives an empty stack here, whereas the library throws
     * IllegalStateException.
     */
    public ItemStack toStack() { return new ItemStack(this); }
}
