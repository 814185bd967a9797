package B0;

import s1.Storage;

/** The health monitor kept in storage: its prefs and its sampling window. */
public class HealthMonitor {
    public final Storage storage;
    /**
     * The sampling window, stored unchanged; nothing here checks its sign or range.
     */
    public final long window;

    public HealthMonitor(Storage storage, long window) {
        this.storage = storage;
        this.window = window;
    }
}
