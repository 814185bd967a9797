package v1;

/** The executors tasks use. */
public class j_2 {
    public static final B1.d_2 b = new B1.d_2();
}
