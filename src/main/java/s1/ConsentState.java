package s1;

/** The consent in force. */
public class ConsentState {
    public final MeasurementRuntime n;
    public ConsentSettings a = new ConsentSettings(100);

    public ConsentState(MeasurementRuntime runtime) {
        this.n = runtime;
    }

    public boolean b() {
        return !this.a.i(ConsentType.AD_STORAGE);
    }

    public boolean c() {
        return !this.a.i(ConsentType.ANALYTICS_STORAGE);
    }
}
