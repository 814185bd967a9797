/*
 * Dispatch is needed only when the dispatcher is an Executor. dispatch hands the task to that
 * Executor and ignores the LimitedDispatcher argument.
 */
package u3;

import java.util.concurrent.Executor;

/** Dispatching on a dispatcher. */
public class Dispatching {
    public static boolean isDispatchNeeded(Object dispatcher, LimitedDispatcher context) {
        return dispatcher instanceof Executor;
    }

    public static void dispatch(Object dispatcher, LimitedDispatcher context, Runnable task) {
        ((Executor) dispatcher).execute(task);
    }
}
