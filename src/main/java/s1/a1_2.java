package s1;

/** Reads the install referrer for the runtime. */
public class a1_2 {
    public final p0 b;

    public a1_2(p0 runtime) {
        this.b = runtime;
    }
}
