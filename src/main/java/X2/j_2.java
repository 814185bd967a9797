package X2;

/** The empty context. */
public class j_2 {
    public static final j_2 n = new j_2();
}
