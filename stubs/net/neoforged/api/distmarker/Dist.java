// Stand-in for net.neoforged.api.distmarker.Dist (not served here): plain behaviour for this mod's calls only.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() { return this == CLIENT; }
}
