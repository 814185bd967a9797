package s1;

/** The scope a delayed task runs in. */
public interface TaskScope {
    /**
     * Callers run this before the task body, so a scope that isn't ready stops the task.
     */
    void checkReady();

    /**
     * The worker that runs the task's body.
     */
    Worker getWorker();
}
