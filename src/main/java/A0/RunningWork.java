package A0;

import H0.WorkSpec;

/** Work that is running. */
public class RunningWork {
    /**
     * The spec this work was started from, set once at construction.
     */
    public final WorkSpec workSpec;

    public RunningWork(WorkSpec spec) {
        this.workSpec = spec;
    }
}
