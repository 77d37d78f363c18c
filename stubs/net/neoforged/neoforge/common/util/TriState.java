// Stand-in for net.neoforged.neoforge.common.util.TriState (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.common.util;

public enum TriState {
    TRUE, DEFAULT, FALSE;

    public boolean isTrue() { return this == TRUE; }
    public boolean isFalse() { return this == FALSE; }
    public boolean isDefault() { return this == DEFAULT; }
}
