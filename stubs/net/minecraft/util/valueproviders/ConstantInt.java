// Stand-in for net.minecraft.util.valueproviders.ConstantInt (not served here): plain behaviour for this mod's calls only.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;

public final class ConstantInt {
    /**
     * Bare int; vanilla's codec reads a value field.
     */
    public static final Codec<ConstantInt> CODEC = Codec.INT.xmap(ConstantInt::of, ConstantInt::getValue);

    private final int value;

    private ConstantInt(int value) { this.value = value; }

    public static ConstantInt of(int value) { return new ConstantInt(value); }
    public int getValue() { return value; }
}
