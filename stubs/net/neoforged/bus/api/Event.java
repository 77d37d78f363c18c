// Stand-in for net.neoforged.bus.api.Event (not served here): plain behaviour for this mod's calls only.
package net.neoforged.bus.api;

public abstract class Event {
    boolean canceled;
}
