package s1;

/** A trigger URI to register: the URI, its timestamp and its source. */
public class x1_2 {
    public final Object n;
    public final long o;
    public final int p;

    public x1_2(Object uri, long timestamp, int source) {
        this.n = uri;
        this.o = timestamp;
        this.p = source;
    }
}
