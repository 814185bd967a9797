package v1;

import app.dispatch.DispatchRunnable;

/** A listener and the executor it runs on; kind 27 tells of completion, 28 of failure, 29 of success. */
public class QueuedListener {
    public final Object lock = new Object();
    public Object listener;
    /**
     * Defaults to 27, so a listener that is enqueued directly runs for any outcome.
     */
    public int kind = 27;
    private final B1.MainThreadExecutor executor;

    public QueuedListener(B1.MainThreadExecutor executor, TaskListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Hands the task to the executor; it never calls the listener inline.
     */
    public void dispatch(Task task) {
        this.executor.execute(new DispatchRunnable(this.kind, task, this));
    }
}
