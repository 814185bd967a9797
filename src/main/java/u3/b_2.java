package u3;

import java.util.concurrent.Executor;

/** Dispatching on a dispatcher. */
public class b_2 {
    public static boolean j(Object dispatcher, h_2 context) {
        return dispatcher instanceof Executor;
    }

    public static void i(Object dispatcher, h_2 context, Runnable task) {
        ((Executor) dispatcher).execute(task);
    }
}
