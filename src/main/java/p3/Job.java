package p3;

import java.util.concurrent.Future;

/** A running job. */
public class Job {
    public final Future<?> a;

    public Job(Future<?> future) {
        this.a = future;
    }
}
