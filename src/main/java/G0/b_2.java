package G0;

import H0.q;
import app.dispatch.DispatchRunnable;
import java.util.HashMap;
import java.util.Map;

/** The scheduler that starts work and tracks its constraints while it runs. */
public class b_2 implements B0.b_2 {
    public final c_2 n;
    public final d_2 o;
    public final Object p = new Object();
    public final Map<Object, q> s = new HashMap<>();
    public final Map<Object, p3.Job> t = new HashMap<>();
    public final Object u;

    public b_2(c_2 owner, d_2 taskExecutor, Object constraintsTracker) {
        this.n = owner;
        this.o = taskExecutor;
        this.u = constraintsTracker;
    }

    @Override
    public void d(q spec) {
        this.n.f.a(spec);
        ((p3.Dispatcher) this.o.p).execute(new DispatchRunnable(3, spec.a, this));
    }
}
