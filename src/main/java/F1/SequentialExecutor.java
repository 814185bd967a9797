package F1;

import app.dispatch.DispatchRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/** Runs its tasks one after another, in order, on another executor. States: 1 idle, 2 queuing, 3 queued, 4 running. */
public class SequentialExecutor implements Executor {
    public static final Logger s = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> o = new ArrayDeque<>();
    public int p = 1;
    public long q;
    private final Executor executor;
    private final DispatchRunnable worker = new DispatchRunnable(this);

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        long runs;
        synchronized (this.o) {
            this.o.add(task);
            if (this.p == 3 || this.p == 4) {
                return;
            }
            runs = this.q;
            this.p = 2;
        }
        this.executor.execute(this.worker);
        synchronized (this.o) {
            if (this.q == runs && this.p == 2) {
                this.p = 3;
            }
        }
    }
}
