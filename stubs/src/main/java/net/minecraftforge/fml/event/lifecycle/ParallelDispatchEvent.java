// Stand-in for Forge's FML (not on Maven): a setup event whose listeners may hand work to the main thread; the loader runs that work after every listener returned.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final Consumer<Runnable> workQueue;

    public ParallelDispatchEvent(Consumer<Runnable> workQueue) { this.workQueue = workQueue; }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        workQueue.accept(() -> {
            work.run();
            done.complete(null);
        });
        return done;
    }
}
