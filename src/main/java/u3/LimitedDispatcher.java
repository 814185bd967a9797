package u3;

import app.dispatch.DispatchRunnable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Runs tasks on another dispatcher with at most a given number of workers at once. */
public class LimitedDispatcher implements Executor {
    public static final AtomicIntegerFieldUpdater<LimitedDispatcher> u = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "running");
    public final Object q;
    public final Object t = new Object();
    public volatile int running;
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public LimitedDispatcher(Executor dispatcher, int parallelism) {
        this.q = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void execute(Runnable task) {
        this.queue.add(task);
        synchronized (this.t) {
            if (this.running >= this.parallelism) {
                return;
            }
            u.incrementAndGet(this);
        }
        Runnable first = this.V();
        if (first != null) {
            Dispatching.i(this.q, this, new DispatchRunnable(this, first, 24, false));
        }
    }

    public Runnable V() {
        while (true) {
            Runnable task = this.queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (this.t) {
                u.decrementAndGet(this);
                if (this.queue.isEmpty()) {
                    return null;
                }
                u.incrementAndGet(this);
            }
        }
    }
}
