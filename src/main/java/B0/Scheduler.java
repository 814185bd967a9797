/*
 * A single-method contract for handing a work spec over to be scheduled.
 */
package B0;

import H0.WorkSpec;

/** Schedules work. */
public interface Scheduler {
    void schedule(WorkSpec spec);
}
