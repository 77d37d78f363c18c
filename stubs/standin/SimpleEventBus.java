// Stand-in for the NeoForge event bus implementation (not served here): plain behaviour for this mod's calls only.
package standin;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;

/** Delivers each posted event to the listeners whose parameter type it fits, by priority. */
public class SimpleEventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<Object> action) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) { addListener(EventPriority.NORMAL, listener); }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) {
        add(null, priority, (Consumer<Object>) (Consumer<?>) listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        add(type, EventPriority.NORMAL, (Consumer<Object>) (Consumer<?>) listener);
    }

    private void add(Class<?> type, EventPriority priority, Consumer<Object> action) {
        listeners.add(new Listener(type, priority, action));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            // A method taking other than one parameter is skipped silently; NeoForge's bus throws
            // for such @SubscribeEvent methods.
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1) continue;
            Object owner = statics ? null : target;
            add(m.getParameterTypes()[0], sub.priority(), e -> {
                try {
                    m.invoke(owner, e);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Listener " + m + " failed", ex.getCause() != null ? ex.getCause() : ex);
                }
            });
        }
    }

    @Override
    public <T extends Event> T post(T event) {
        for (Listener l : List.copyOf(listeners)) {
            if (event instanceof ICancellableEvent c && c.isCanceled()) break;
            if (l.type != null) {
                if (l.type.isInstance(event)) l.action.accept(event);
                continue;
            }
            // NeoForge reads a lambda's event type when it is added; here every untyped listener
            // receives each event, and a failed cast at its entry is swallowed.
            try {
                l.action.accept(event);
            } catch (ClassCastException e) {
                // A lambda listener declared for another event type rejects this one at its own cast,
                // so the cast fails in the frame right above this method.
                StackTraceElement top = e.getStackTrace()[0];
                if (!top.getClassName().equals(SimpleEventBus.class.getName())) throw e;
            }
        }
        return event;
    }
}
