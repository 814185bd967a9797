package s1;

/** A conditional user property of an app. */
public class e_2 {
    public final String n;
    public final e1_2 p;

    public e_2(String appId, e1_2 property) {
        this.n = appId;
        this.p = property;
    }
}
