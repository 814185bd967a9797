package B0;

import s1.Storage;

/** The health monitor kept in storage: its prefs and its sampling window. */
public class HealthMonitor {
    public final Storage a;
    public final long b;

    public HealthMonitor(Storage storage, long window) {
        this.a = storage;
        this.b = window;
    }
}
