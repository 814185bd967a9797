package v1;

/** Told when a task succeeds. */
public interface OnSuccessListener extends TaskListener {
    void onSuccess(Object result);
}
