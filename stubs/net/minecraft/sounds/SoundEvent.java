// Stand-in for net.minecraft.sounds.SoundEvent (not served here): plain behaviour for this mod's calls only.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Nothing is registered here, unlike vanilla, which adds each event to the sound event registry.
 */
public record SoundEvent(ResourceLocation location) {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(location); }
    public ResourceLocation getLocation() { return location; }
}
