package G0;

/** What the scheduler works with: the processor. */
public class c_2 {
    public final A0.g_2 f;

    public c_2(A0.g_2 processor) {
        this.f = processor;
    }
}
