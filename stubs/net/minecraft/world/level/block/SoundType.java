// Stand-in for net.minecraft.world.level.block.SoundType (not served here): plain behaviour for this mod's calls only.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType STONE = new SoundType(1, 1, SoundEvents.STONE_BREAK, SoundEvents.STONE_PLACE);
    public static final SoundType WOOD = new SoundType(1, 1, SoundEvents.WOOD_BREAK, SoundEvents.WOOD_PLACE);
    public static final SoundType GRASS = new SoundType(1, 1, SoundEvents.GRASS_BREAK, SoundEvents.GRASS_PLACE);
    /**
     * CROP, CHAIN and LANTERN reuse the GRASS or METAL sounds here, while the real constants have
     * their own.
     */
    public static final SoundType CROP = GRASS;
    public static final SoundType METAL = new SoundType(1, 1.5F, SoundEvents.METAL_BREAK, SoundEvents.METAL_PLACE);
    public static final SoundType ANVIL = new SoundType(0.3F, 1, SoundEvents.ANVIL_BREAK, SoundEvents.ANVIL_PLACE);
    public static final SoundType WOOL = new SoundType(1, 1, SoundEvents.WOOL_BREAK, SoundEvents.WOOL_PLACE);
    public static final SoundType GRAVEL = new SoundType(1, 1, SoundEvents.GRAVEL_BREAK, SoundEvents.GRAVEL_PLACE);
    public static final SoundType GLASS = new SoundType(1, 1, SoundEvents.GLASS_BREAK, SoundEvents.GLASS_PLACE);
    public static final SoundType CHAIN = METAL;
    public static final SoundType LANTERN = METAL;

    private final float volume, pitch;
    /**
     * Only break and place sounds are kept, while the real type also has step, hit and fall
     * sounds.
     */
    private final SoundEvent breakSound, placeSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.placeSound = placeSound;
    }

    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public SoundEvent getBreakSound() { return breakSound; }
    public SoundEvent getPlaceSound() { return placeSound; }
}
