// Stand-in for net.neoforged.bus.api.ICancellableEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.bus.api;

public interface ICancellableEvent {
    default void setCanceled(boolean canceled) { ((Event) this).canceled = canceled; }
    default boolean isCanceled() { return ((Event) this).canceled; }
}
