package v1;

import app.dispatch.DispatchRunnable;

/** A listener and the executor it runs on; kind 27 tells of completion, 28 of failure, 29 of success. */
public class m_2 {
    public final Object o = new Object();
    public Object q;
    public int kind = 27;
    private final B1.d_2 executor;

    public m_2(B1.d_2 executor, b_2 listener) {
        this.executor = executor;
        this.q = listener;
    }

    public void a(h_2 task) {
        this.executor.execute(new DispatchRunnable(this.kind, task, this));
    }
}
