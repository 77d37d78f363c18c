// Stand-in for net.minecraft.world.level.block.state.properties.BlockSetType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public record BlockSetType(String name, boolean canOpenByHand, SoundEvent doorClose, SoundEvent doorOpen) {
    public static final BlockSetType OAK = new BlockSetType("oak", true, SoundEvents.WOODEN_DOOR_CLOSE, SoundEvents.WOODEN_DOOR_OPEN);
}
