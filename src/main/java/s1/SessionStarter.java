package s1;

/** Starts a new session when the stored one has expired; the session id is its start in seconds. */
public class SessionStarter {
    private final MeasurementRuntime runtime;

    public SessionStarter(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void H() {
        long now = System.currentTimeMillis();
        if (this.runtime.e.w(now)) {
            this.runtime.e.q.b(now / 1000L);
        }
    }
}
