/*
 * A Scheduler that registers each spec with the processor, then dispatches a kind-3 task carrying
 * the spec id and this scheduler on the task executor's dispatcher.
 */
package G0;

import H0.WorkSpec;
import app.dispatch.DispatchRunnable;
import java.util.HashMap;
import java.util.Map;

/** The scheduler that starts work and tracks its constraints while it runs. */
public class TrackingScheduler implements B0.Scheduler {
    public final SchedulerOwner owner;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();
    public final Map<Object, WorkSpec> trackedSpecs = new HashMap<>();
    public final Map<Object, p3.Job> trackingJobs = new HashMap<>();
    public final Object constraintsTracker;

    public TrackingScheduler(SchedulerOwner owner, TaskExecutor taskExecutor, Object constraintsTracker) {
        this.owner = owner;
        this.taskExecutor = taskExecutor;
        this.constraintsTracker = constraintsTracker;
    }

    @Override
    public void schedule(WorkSpec spec) {
        // startWork runs first, so the RunningWork is already in the processor's map under the
        // spec id before the dispatched task can start.
        this.owner.processor.startWork(spec);
        ((p3.Dispatcher) this.taskExecutor.dispatcher).execute(new DispatchRunnable(3, spec.id, this));
    }
}
