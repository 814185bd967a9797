/*
 * Wraps each task and queues it under the lock; the next task is polled and handed to the wrapped
 * executor only when none is active.
 */
package I0;

import app.dispatch.DispatchRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs one task at a time on another executor, in order. */
public class SerialExecutor implements Executor {
    public final Object lock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this.lock) {
            this.tasks.add(new DispatchRunnable(4, this, task));
            // For example, with active null the first task is submitted at once, while a second
            // one arriving during it only waits in the queue.
            if (this.active == null) {
                this.scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }
}
