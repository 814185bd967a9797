package D0;

import H0.WorkSpec;
import java.util.concurrent.FutureTask;
import p3.Dispatcher;
import p3.Job;

/** Tracks the constraints of a work spec on a dispatcher. */
public class ConstraintTracking {
    public static Job startTracking(Object tracker, WorkSpec spec, Dispatcher dispatcher, G0.TrackingScheduler listener) {
        // Wrapping the task in a FutureTask lets callers cancel or await it through the returned
        // job.
        FutureTask<Object> job = new FutureTask<>(() -> { }, null);
        dispatcher.execute(job);
        return new Job(job);
    }
}
