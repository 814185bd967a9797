package D0;

import H0.q;
import java.util.concurrent.FutureTask;
import p3.Dispatcher;
import p3.Job;

/** Tracks the constraints of a work spec on a dispatcher. */
public class s_2 {
    public static Job a(Object tracker, q spec, Dispatcher dispatcher, G0.b_2 listener) {
        FutureTask<Object> job = new FutureTask<>(() -> { }, null);
        dispatcher.execute(job);
        return new Job(job);
    }
}
