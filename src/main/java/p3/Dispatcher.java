/*
 * An Executor that passes each task straight to the wrapped executor and adds no queueing or
 * thread switching of its own.
 */
package p3;

import java.util.concurrent.Executor;

/** A dispatcher over an executor. */
public class Dispatcher implements Executor {
    private final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        this.executor.execute(task);
    }
}
