package s1;

/** A user property: its name and value. */
public class UserProperty {
    public final String b;
    private final Object value;

    public UserProperty(String name, Object value) {
        this.b = name;
        this.value = value;
    }

    public Object a() {
        return this.value;
    }
}
