package A2;

/** How the runtime is started: the SDK version and the start parameters. */
public class g_2 {
    public final Object a;
    public final Object e;

    public g_2(Object sdkVersion, Object initParams) {
        this.a = sdkVersion;
        this.e = initParams;
    }
}
