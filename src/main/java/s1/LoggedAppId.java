package s1;

/** An app id as it is logged. */
public class LoggedAppId {
    private final String appId;

    /**
     * toString returns the id unchanged, including null.
     */
    public LoggedAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return this.appId;
    }
}
