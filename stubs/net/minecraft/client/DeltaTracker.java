// Stand-in for net.minecraft.client.DeltaTracker (not served here): plain behaviour for this mod's calls only.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
