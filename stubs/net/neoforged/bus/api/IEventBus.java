// Stand-in for net.neoforged.bus.api.IEventBus (not served here): plain behaviour for this mod's calls only.
package net.neoforged.bus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);
    <T extends Event> void addListener(EventPriority priority, Consumer<T> listener);
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
    void register(Object target);
    <T extends Event> T post(T event);
}
