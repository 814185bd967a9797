package s1;

/** Reads the install referrer for the runtime. */
public class InstallReferrerReader {
    public final MeasurementRuntime b;

    public InstallReferrerReader(MeasurementRuntime runtime) {
        this.b = runtime;
    }
}
