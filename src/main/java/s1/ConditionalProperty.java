package s1;

/** A conditional user property of an app. */
public class ConditionalProperty {
    public final String n;
    public final UserProperty p;

    public ConditionalProperty(String appId, UserProperty property) {
        this.n = appId;
        this.p = property;
    }
}
