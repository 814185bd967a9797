package s1;

/** A conditional user property of an app. */
public class ConditionalProperty {
    /**
     * Both fields are final, so a property stays tied to the app id it was built with.
     */
    public final String appId;
    public final UserProperty property;

    public ConditionalProperty(String appId, UserProperty property) {
        this.appId = appId;
        this.property = property;
    }
}
