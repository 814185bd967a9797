package s1;

/** A user property: its name and value. */
public class e1_2 {
    public final String b;
    private final Object value;

    public e1_2(String name, Object value) {
        this.b = name;
        this.value = value;
    }

    public Object a() {
        return this.value;
    }
}
