// Stand-in for net.neoforged.neoforge.client.event.InputEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    public static class MouseScrollingEvent extends InputEvent implements ICancellableEvent {
        private final double scrollDeltaY;

        /**
         * The horizontal delta is dropped here; NeoForge keeps it and offers getScrollDeltaX.
         */
        public MouseScrollingEvent(double scrollDeltaX, double scrollDeltaY) { this.scrollDeltaY = scrollDeltaY; }

        public double getScrollDeltaY() { return scrollDeltaY; }
    }
}
