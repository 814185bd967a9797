package s1;

/** A measurement flag and its value. */
public class Flag {
    public static final Flag d = new Flag(604800000L);
    public static final Flag C = new Flag(15000L);
    public static final Flag Q0 = new Flag(Boolean.TRUE);
    public static final Flag x0 = new Flag(90);
    public static final Flag Z = new Flag(5000L);

    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object a(Object appId) {
        return this.value;
    }
}
