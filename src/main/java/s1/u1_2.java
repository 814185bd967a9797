package s1;

/** Starts a new session when the stored one has expired; the session id is its start in seconds. */
public class u1_2 {
    private final p0 runtime;

    public u1_2(p0 runtime) {
        this.runtime = runtime;
    }

    public void H() {
        long now = System.currentTimeMillis();
        if (this.runtime.e.w(now)) {
            this.runtime.e.q.b(now / 1000L);
        }
    }
}
