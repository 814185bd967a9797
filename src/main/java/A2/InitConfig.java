package A2;

/** How the runtime is started: the SDK version and the start parameters. */
public class InitConfig {
    public final Object a;
    public final Object e;

    public InitConfig(Object sdkVersion, Object initParams) {
        this.a = sdkVersion;
        this.e = initParams;
    }
}
