// Stand-in for net.neoforged.fml.event.lifecycle.ParallelDispatchEvent (not served here): plain behaviour for this mod's calls only.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;

public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        // Done now; NeoForge's future completes after the work.
        return CompletableFuture.completedFuture(null);
    }

    /** The host runs the queued work on its main thread once every listener has seen the event. */
    public void runQueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
