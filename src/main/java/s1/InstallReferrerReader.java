package s1;

/** Reads the install referrer for the runtime. */
public class InstallReferrerReader {
    public final p0 b;

    public InstallReferrerReader(p0 runtime) {
        this.b = runtime;
    }
}
