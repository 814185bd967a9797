package s1;

/** A trigger URI to register: the URI, its timestamp and its source. */
public class TriggerUri {
    public final Object uri;
    public final long timestamp;
    /**
     * The number that picks the per-source prefs key, as in trigger_source_3.
     */
    public final int source;

    public TriggerUri(Object uri, long timestamp, int source) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.source = source;
    }
}
