package v1;

import B1.MainThreadExecutor;

/** A task: a result, a failure or a cancellation, and the listeners waiting for it. */
public abstract class Task {
    public abstract void addOnFailureListener(MainThreadExecutor executor, v1.OnFailureListener listener);

    public abstract void addOnSuccessListener(MainThreadExecutor executor, OnSuccessListener listener);

    /**
     * Returns null when the task has not failed.
     */
    public abstract Exception getException();

    public abstract Object getResult();
}
