package v1;

/** A task completed once, by its owner. */
public class CompletableTask extends Task {
    public final ListenerQueue b = new ListenerQueue();
    public boolean d;
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public void a(B1.MainThreadExecutor executor, OnFailureListener listener) {
        this.add(executor, listener, 28);
    }

    @Override
    public void b(B1.MainThreadExecutor executor, OnSuccessListener listener) {
        this.add(executor, listener, 29);
    }

    private void add(B1.MainThreadExecutor executor, TaskListener listener, int kind) {
        QueuedListener holder = new QueuedListener(executor, listener);
        holder.kind = kind;
        this.b.e(holder);
        this.o();
    }

    @Override
    public Exception d() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public Object e() {
        synchronized (this.lock) {
            if (this.exception != null) {
                throw new RuntimeExecutionException(this.exception);
            }
            return this.result;
        }
    }

    public void j(Exception error) {
        this.complete(null, error, false);
    }

    public void k(Object value) {
        this.complete(value, null, false);
    }

    public void l() {
        this.complete(null, null, true);
    }

    private void complete(Object value, Exception error, boolean canceled) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = value;
            this.exception = error;
            this.d = canceled;
        }
        this.o();
    }

    public void o() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        for (QueuedListener holder = this.b.poll(); holder != null; holder = this.b.poll()) {
            if (holder.kind == 27 || (holder.kind == 28) == (this.exception != null) && !this.d) {
                holder.a(this);
            }
        }
    }
}
