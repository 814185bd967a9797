package A2;

/** How the runtime is started: the SDK version and the start parameters. */
public class InitConfig {
    /**
     * Both values are stored as given and are not checked or converted here.
     */
    public final Object sdkVersion;
    public final Object initParams;

    public InitConfig(Object sdkVersion, Object initParams) {
        this.sdkVersion = sdkVersion;
        this.initParams = initParams;
    }
}
