// Stand-in for net.neoforged.neoforge.client.event.RegisterColorHandlersEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Block extends RegisterColorHandlersEvent {
        public BlockColors getBlockColors() { return Minecraft.getInstance().getBlockColors(); }
        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) { getBlockColors().register(color, blocks); }
    }

    public static class Item extends RegisterColorHandlersEvent {
        public BlockColors getBlockColors() { return Minecraft.getInstance().getBlockColors(); }
        public ItemColors getItemColors() { return Minecraft.getInstance().getItemColors(); }
        public void register(ItemColor color, ItemLike... items) { getItemColors().register(color, items); }
    }
}
