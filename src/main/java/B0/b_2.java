package B0;

import H0.q;

/** Schedules work. */
public interface b_2 {
    void d(q spec);
}
