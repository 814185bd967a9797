/*
 * A handle wrapping the Future of some started work.
 */
package p3;

import java.util.concurrent.Future;

/** A running job. */
public class Job {
    public final Future<?> future;

    public Job(Future<?> future) {
        this.future = future;
    }
}
