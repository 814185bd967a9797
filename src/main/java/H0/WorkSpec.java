package H0;

import z0.Constraints;

/** A work spec: its id and its constraints. */
public class WorkSpec {
    /**
     * The key the processor stores running work under. A repeated id replaces the earlier entry.
     */
    public final String id;
    public final Constraints constraints;

    public WorkSpec(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
