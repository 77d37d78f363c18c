// Stand-in for net.minecraft.sounds.SoundEvents (not served here): plain behaviour for this mod's calls only.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent STONE_BREAK = of("block.stone.break");
    public static final SoundEvent STONE_PLACE = of("block.stone.place");
    public static final SoundEvent WOOD_BREAK = of("block.wood.break");
    public static final SoundEvent WOOD_PLACE = of("block.wood.place");
    public static final SoundEvent GRASS_BREAK = of("block.grass.break");
    public static final SoundEvent GRASS_PLACE = of("block.grass.place");
    public static final SoundEvent METAL_BREAK = of("block.metal.break");
    public static final SoundEvent METAL_PLACE = of("block.metal.place");
    public static final SoundEvent ANVIL_BREAK = of("block.anvil.break");
    public static final SoundEvent ANVIL_PLACE = of("block.anvil.place");
    public static final SoundEvent ANVIL_LAND = of("block.anvil.land");
    public static final SoundEvent SLIME_ATTACK = of("entity.slime.attack");
    public static final SoundEvent FIRECHARGE_USE = of("item.firecharge.use");
    public static final SoundEvent WOOL_BREAK = of("block.wool.break");
    public static final SoundEvent WOOL_PLACE = of("block.wool.place");
    public static final SoundEvent GRAVEL_BREAK = of("block.gravel.break");
    public static final SoundEvent GRAVEL_PLACE = of("block.gravel.place");
    public static final SoundEvent GLASS_BREAK = of("block.glass.break");
    public static final SoundEvent GLASS_PLACE = of("block.glass.place");
    public static final SoundEvent WOODEN_DOOR_OPEN = of("block.wooden_door.open");
    public static final SoundEvent WOODEN_DOOR_CLOSE = of("block.wooden_door.close");
    public static final SoundEvent FENCE_GATE_OPEN = of("block.fence_gate.open");
    public static final SoundEvent FENCE_GATE_CLOSE = of("block.fence_gate.close");
    public static final SoundEvent LEVER_CLICK = of("block.lever.click");
    public static final SoundEvent CHEST_OPEN = of("block.chest.open");
    public static final SoundEvent CHEST_CLOSE = of("block.chest.close");
    public static final SoundEvent SLIME_SQUISH = of("entity.slime.squish");

    /**
     * Only builds the event, unlike vanilla SoundEvents, which also registers each event in the
     * built-in sound event registry, so none of these constants is a registry entry here.
     */
    private static SoundEvent of(String path) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(path)); }
}
