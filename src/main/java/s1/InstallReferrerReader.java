package s1;

/** Reads the install referrer for the runtime. */
public class InstallReferrerReader {
    /**
     * Gives the connection access to the worker and the log.
     */
    public final MeasurementRuntime runtime;

    public InstallReferrerReader(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
