package D;

import app.dispatch.DispatchRunnable;
import s1.l1_2;
import s1.p0;

/** Kind 13: connects the measurement client again after a failed connection. */
public class b_2 implements Runnable {
    private final int kind;
    private final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        l1_2 client = ((s1.k1_2) ((DispatchRunnable) this.target).payload).p;
        ((p0) client.a_3).g.v(() -> {
            client.u();
            client.s();
        });
    }
}
