/*
 * Caps how many workers run tasks from one shared queue on the wrapped executor. execute queues a
 * task, claims a slot under the lock and dispatches a DispatchRunnable with the first task.
 * nextTask feeds a worker and gives up its slot once the queue is empty.
 */
package u3;

import app.dispatch.DispatchRunnable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Runs tasks on another dispatcher with at most a given number of workers at once. */
public class LimitedDispatcher implements Executor {
    /**
     * The updater needs running to be a volatile int field, which it is.
     */
    public static final AtomicIntegerFieldUpdater<LimitedDispatcher> RUNNING_UPDATER = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "running");
    public final Object dispatcher;
    public final Object lock = new Object();
    public volatile int running;
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public LimitedDispatcher(Executor dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void execute(Runnable task) {
        this.queue.add(task);
        synchronized (this.lock) {
            // At the limit the task just stays queued, and a worker already running picks it up
            // through nextTask.
            if (this.running >= this.parallelism) {
                return;
            }
            RUNNING_UPDATER.incrementAndGet(this);
        }
        Runnable first = this.nextTask();
        // This is null when another worker took the queued task first; nextTask has then already
        // released the slot claimed here.
        if (first != null) {
            Dispatching.dispatch(this.dispatcher, this, new DispatchRunnable(this, first, 24, false));
        }
    }

    public Runnable nextTask() {
        while (true) {
            Runnable task = this.queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (this.lock) {
                RUNNING_UPDATER.decrementAndGet(this);
                // The queue is checked again under the lock because execute adds before it locks.
                // A task queued after the failed poll is either seen here, keeping this worker
                // alive, or finds a free slot in execute.
                if (this.queue.isEmpty()) {
                    return null;
                }
                RUNNING_UPDATER.incrementAndGet(this);
            }
        }
    }
}
