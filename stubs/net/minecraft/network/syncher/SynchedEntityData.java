// Stand-in for net.minecraft.network.syncher.SynchedEntityData (not served here): plain behaviour for this mod's calls only.
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {
    }
}
