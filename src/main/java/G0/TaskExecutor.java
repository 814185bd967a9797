package G0;

/** The task executor: its dispatcher. */
public class TaskExecutor {
    public final Object p;

    public TaskExecutor(p3.Dispatcher dispatcher) {
        this.p = dispatcher;
    }
}
