// Stand-in for net.minecraft.nbt.NumericTag (not served here): plain behaviour for this mod's calls only.
package net.minecraft.nbt;

// One class for every number tag (int, float, byte...): it keeps the Number it was made from.
public record NumericTag(Number getAsNumber) implements Tag {
    /**
     * intValue truncates, so -1.5f gives -1 here; the host's float tag floors it to -2.
     */
    public int getAsInt() { return getAsNumber.intValue(); }
}
