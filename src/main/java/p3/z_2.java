package p3;

import java.util.concurrent.Future;

/** A running job. */
public class z_2 {
    public final Future<?> a;

    public z_2(Future<?> future) {
        this.a = future;
    }
}
