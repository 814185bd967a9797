package p3;

import java.util.concurrent.Executor;

/** A dispatcher a continuation resumes in. */
public class ContinuationDispatcher extends Dispatcher {
    public ContinuationDispatcher(Executor executor) {
        // Runs tasks on the given executor, like any dispatcher.
        super(executor);
    }
}
