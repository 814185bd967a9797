package H0;

import z0.e_2;

/** A work spec: its id and its constraints. */
public class q {
    public final String a;
    public final e_2 j;

    public q(String id, e_2 constraints) {
        this.a = id;
        this.j = constraints;
    }
}
