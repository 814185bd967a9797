package v1;

/** Runs a continuation when a task is done and completes the next task with what it gives. */
public class ContinuationListener implements OnCompleteListener, OnFailureListener, OnSuccessListener {
    public final Continuation continuation;
    public final CompletableTask nextTask;

    public ContinuationListener(Continuation continuation, CompletableTask next) {
        this.continuation = continuation;
        this.nextTask = next;
    }

    @Override
    public void onFailure(Exception error) {
        this.nextTask.setException(error);
    }

    @Override
    public void onSuccess(Object result) {
        this.nextTask.setResult(result);
    }

    /**
     * Only a cancel is passed on here; the other outcomes arrive through onFailure and onSuccess.
     */
    @Override
    public void onComplete(Task task) {
        // The cast means this listener only works with CompletableTask.
        if (((CompletableTask) task).canceled) {
            this.nextTask.cancel();
        }
    }
}
