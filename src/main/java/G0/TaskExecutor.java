package G0;

/** The task executor: its dispatcher. */
public class TaskExecutor {
    /**
     * Typed as Object, but the constructor only accepts a dispatcher.
     */
    public final Object dispatcher;

    public TaskExecutor(p3.Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
