package v1;

/** Told when a task completes. */
public interface OnCompleteListener extends TaskListener {
    void onComplete(Task task);
}
