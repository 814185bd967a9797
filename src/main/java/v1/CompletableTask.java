/*
 * Holds the one outcome of a task, set once under a lock: a result, an exception or a
 * cancellation. It also keeps a queue of listeners. Listeners added before completion wait in the
 * queue. flushListeners drains the queue after completion and dispatches each listener on its own
 * executor only if its kind fits the outcome.
 */
package v1;

/** A task completed once, by its owner. */
public class CompletableTask extends Task {
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean canceled;
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public void addOnFailureListener(B1.MainThreadExecutor executor, OnFailureListener listener) {
        this.add(executor, listener, 28);
    }

    @Override
    public void addOnSuccessListener(B1.MainThreadExecutor executor, OnSuccessListener listener) {
        this.add(executor, listener, 29);
    }

    private void add(B1.MainThreadExecutor executor, TaskListener listener, int kind) {
        QueuedListener holder = new QueuedListener(executor, listener);
        holder.kind = kind;
        this.listeners.enqueue(holder);
        // Flushing at once means a listener added after completion still runs.
        this.flushListeners();
    }

    @Override
    public Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public Object getResult() {
        synchronized (this.lock) {
            if (this.exception != null) {
                // A failed task throws here. An unfinished or canceled task returns null.
                throw new RuntimeExecutionException(this.exception);
            }
            return this.result;
        }
    }

    public void setException(Exception error) {
        this.complete(null, error, false);
    }

    public void setResult(Object value) {
        this.complete(value, null, false);
    }

    public void cancel() {
        this.complete(null, null, true);
    }

    private void complete(Object value, Exception error, boolean canceled) {
        synchronized (this.lock) {
            // A second setResult, setException or cancel throws, so the outcome never changes once
            // listeners have seen it.
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = value;
            this.exception = error;
            this.canceled = canceled;
        }
        this.flushListeners();
    }

    public void flushListeners() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        for (QueuedListener holder = this.listeners.poll(); holder != null; holder = this.listeners.poll()) {
            // Kind 27 always runs. Otherwise, unless the task is canceled, kind 28 runs only with
            // an exception and kind 29 only without one; for kind 29 on success, false == false
            // holds. Listeners that don't match are still polled and so dropped.
            if (holder.kind == 27 || (holder.kind == 28) == (this.exception != null) && !this.canceled) {
                holder.dispatch(this);
            }
        }
    }
}
