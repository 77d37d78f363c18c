// Stand-in for net.minecraft.nbt.StringTag (not served here): plain behaviour for this mod's calls only.
package net.minecraft.nbt;

public record StringTag(String getAsString) implements Tag {
    public static StringTag valueOf(String s) { return new StringTag(s); }
}
