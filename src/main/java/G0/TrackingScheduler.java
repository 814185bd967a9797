package G0;

import H0.WorkSpec;
import app.dispatch.DispatchRunnable;
import java.util.HashMap;
import java.util.Map;

/** The scheduler that starts work and tracks its constraints while it runs. */
public class TrackingScheduler implements B0.Scheduler {
    public final SchedulerOwner n;
    public final TaskExecutor o;
    public final Object p = new Object();
    public final Map<Object, WorkSpec> s = new HashMap<>();
    public final Map<Object, p3.Job> t = new HashMap<>();
    public final Object u;

    public TrackingScheduler(SchedulerOwner owner, TaskExecutor taskExecutor, Object constraintsTracker) {
        this.n = owner;
        this.o = taskExecutor;
        this.u = constraintsTracker;
    }

    @Override
    public void d(WorkSpec spec) {
        this.n.f.a(spec);
        ((p3.Dispatcher) this.o.p).execute(new DispatchRunnable(3, spec.a, this));
    }
}
