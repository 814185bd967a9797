/*
 * Runs submitted work on one daemon thread named Measurement Worker and remembers that thread, so
 * callers can assert they are on it.
 */
package s1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The runtime's worker thread. */
public class Worker {
    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        this.thread = new Thread(runnable, "Measurement Worker");
        this.thread.setDaemon(true);
        return this.thread;
    });

    public void checkOnWorker() {
        // Before the first submit no thread exists, so this check throws on every thread.
        if (Thread.currentThread() != this.thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public Future<?> submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }
}
