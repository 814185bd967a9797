package s1;

import java.util.List;

/** The app's identity: package, installer, version, label and ids. */
public class AppIdentity extends Component {
    public String c;
    public String d;
    public int e;
    public String f;
    public String g;
    public long h;
    public final Object i;
    public final Object j;
    public List<String> safelistedEvents;
    public int m;
    public String n;
    public String q;

    public AppIdentity(MeasurementRuntime owner, Object sdkVersion, long dynamiteVersion) {
        super(owner, true);
        this.j = sdkVersion;
        this.i = dynamiteVersion;
    }

    public void r() {
        ((MeasurementRuntime) this.owner).e.g.e(null);
    }

    public String s() {
        return this.c;
    }

    public String t() {
        return this.n;
    }
}
