package D0;

import H0.q;
import java.util.concurrent.FutureTask;
import p3.r;
import p3.z_2;

/** Tracks the constraints of a work spec on a dispatcher. */
public class s_2 {
    public static z_2 a(Object tracker, q spec, r dispatcher, G0.b_2 listener) {
        FutureTask<Object> job = new FutureTask<>(() -> { }, null);
        dispatcher.execute(job);
        return new z_2(job);
    }
}
