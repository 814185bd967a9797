package X2;

/** The empty context. */
public class EmptyContext {
    public static final EmptyContext n = new EmptyContext();
}
