package v1;

/** Told when a task fails. */
public interface OnFailureListener extends TaskListener {
    void onFailure(Exception error);
}
