package X2;

/** The empty context. */
public class EmptyContext {
    /**
     * A single shared instance; it has no state, so one is enough.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();
}
