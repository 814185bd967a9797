package s1;

/** A trigger URI to register: the URI, its timestamp and its source. */
public class TriggerUri {
    public final Object n;
    public final long o;
    public final int p;

    public TriggerUri(Object uri, long timestamp, int source) {
        this.n = uri;
        this.o = timestamp;
        this.p = source;
    }
}
