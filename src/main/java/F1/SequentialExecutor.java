/*
 * Adds each task to a queue under the queue's lock and submits one shared worker runnable to the
 * wrapped executor; while the state is 3 or 4, execute only enqueues.
 */
package F1;

import app.dispatch.DispatchRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/** Runs its tasks one after another, in order, on another executor. States: 1 idle, 2 queuing, 3 queued, 4 running. */
public class SequentialExecutor implements Executor {
    public static final Logger LOGGER = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long workerRunCount;
    private final Executor executor;
    private final DispatchRunnable worker = new DispatchRunnable(this);

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        long runs;
        synchronized (this.queue) {
            this.queue.add(task);
            if (this.state == 3 || this.state == 4) {
                return;
            }
            // The count read before submitting is compared after it; a different count means the
            // state changed meanwhile, and it is left alone.
            runs = this.workerRunCount;
            this.state = 2;
        }
        // The wrapped executor is called outside the lock, so the queue is not held while that
        // call runs or blocks.
        this.executor.execute(this.worker);
        synchronized (this.queue) {
            // The state moves to 3 only if nothing changed since submitting, so later calls just
            // enqueue; for example, count 7 before and 7 after with state 2 gives state 3.
            if (this.workerRunCount == runs && this.state == 2) {
                this.state = 3;
            }
        }
    }
}
