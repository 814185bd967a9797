package G0;

/** The task executor: its dispatcher. */
public class d_2 {
    public final Object p;

    public d_2(p3.Dispatcher dispatcher) {
        this.p = dispatcher;
    }
}
