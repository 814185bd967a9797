package A0;

import H0.q;

/** Work that is running. */
public class S_2 {
    public final q a;

    public S_2(q spec) {
        this.a = spec;
    }
}
