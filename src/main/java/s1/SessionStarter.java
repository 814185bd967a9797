package s1;

/** Starts a new session when the stored one has expired; the session id is its start in seconds. */
public class SessionStarter {
    private final MeasurementRuntime runtime;

    public SessionStarter(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    /**
     * A missing id reads as 0, so the first call starts a session. A stored id of 1000 s and now =
     * 2,801,000 ms differ by 1,801,000 > 1,800,000, so the new id is 2801.
     */
    public void refreshSession() {
        long now = System.currentTimeMillis();
        if (this.runtime.storage.isSessionExpired(now)) {
            this.runtime.storage.sessionId.setLong(now / 1000L);
        }
    }
}
