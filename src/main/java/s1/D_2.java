package s1;

/** A measurement flag and its value. */
public class D_2 {
    public static final D_2 d = new D_2(604800000L);
    public static final D_2 C = new D_2(15000L);
    public static final D_2 Q0 = new D_2(Boolean.TRUE);
    public static final D_2 x0 = new D_2(90);
    public static final D_2 Z = new D_2(5000L);

    private final Object value;

    public D_2(Object value) {
        this.value = value;
    }

    public Object a(Object appId) {
        return this.value;
    }
}
