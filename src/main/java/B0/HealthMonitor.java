package B0;

import s1.c0_2;

/** The health monitor kept in storage: its prefs and its sampling window. */
public class HealthMonitor {
    public final c0_2 a;
    public final long b;

    public HealthMonitor(c0_2 storage, long window) {
        this.a = storage;
        this.b = window;
    }
}
