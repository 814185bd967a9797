package B0;

import s1.c0_2;

/** The health monitor kept in storage: its prefs and its sampling window. */
public class d_2 {
    public final c0_2 a;
    public final long b;

    public d_2(c0_2 storage, long window) {
        this.a = storage;
        this.b = window;
    }
}
