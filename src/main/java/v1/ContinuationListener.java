package v1;

/** Runs a continuation when a task is done and completes the next task with what it gives. */
public class ContinuationListener implements OnCompleteListener, OnFailureListener, OnSuccessListener {
    public final Continuation p;
    public final CompletableTask q;

    public ContinuationListener(Continuation continuation, CompletableTask next) {
        this.p = continuation;
        this.q = next;
    }

    @Override
    public void z(Exception error) {
        this.q.j(error);
    }

    @Override
    public void B(Object result) {
        this.q.k(result);
    }

    @Override
    public void C(Task task) {
        if (((CompletableTask) task).d) {
            this.q.l();
        }
    }
}
