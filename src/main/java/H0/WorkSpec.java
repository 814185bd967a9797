package H0;

import z0.Constraints;

/** A work spec: its id and its constraints. */
public class WorkSpec {
    public final String a;
    public final Constraints j;

    public WorkSpec(String id, Constraints constraints) {
        this.a = id;
        this.j = constraints;
    }
}
