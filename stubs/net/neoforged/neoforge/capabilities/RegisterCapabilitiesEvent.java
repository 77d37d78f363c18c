// Stand-in for net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.fluids.capability.wrappers.FluidBucketWrapper;

public class RegisterCapabilitiesEvent extends Event {
    // The host's own providers come first: every bucket gets its fluid handler.
    public RegisterCapabilitiesEvent() {
        for (Item item : BuiltInRegistries.ITEM)
            if (item instanceof BucketItem) registerItem(Capabilities.FluidHandler.ITEM, (stack, ctx) -> new FluidBucketWrapper(stack), item);
    }

    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> cap, BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
        // A second provider for the same type replaces the first here; the library keeps all of
        // them and asks each in turn.
        cap.providers.put(type, (ICapabilityProvider<BlockEntity, C, T>) provider);
    }

    public <T, C> void registerItem(ItemCapability<T, C> cap, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
        for (ItemLike item : items) cap.providers.put(item.asItem(), provider);
    }
}
