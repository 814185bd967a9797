package s1;

/** An app id as it is logged. */
public class T {
    private final String appId;

    public T(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return this.appId;
    }
}
