/*
 * Flag constants, each holding one fixed value. get ignores its app id and returns the same object
 * for every app, which Settings.isFlagEnabled compares with Boolean.TRUE.
 */
package s1;

/** A measurement flag and its value. */
public class Flag {
    public static final Flag HEALTH_MONITOR_WINDOW = new Flag(604800000L);
    public static final Flag UPLOAD_JOB_DELAY = new Flag(15000L);
    public static final Flag TRIGGER_URIS_ENABLED = new Flag(Boolean.TRUE);
    public static final Flag TRIGGER_FETCH_DELAY = new Flag(90);
    public static final Flag RECONNECT_DELAY = new Flag(5000L);

    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get(Object appId) {
        return this.value;
    }
}
