package A0;

import H0.WorkSpec;

/** Work that is running. */
public class RunningWork {
    public final WorkSpec a;

    public RunningWork(WorkSpec spec) {
        this.a = spec;
    }
}
