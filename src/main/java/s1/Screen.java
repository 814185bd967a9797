package s1;

/** A screen: its name, class and id. */
public class Screen {
    public final Object a;
    public final Object b;
    public final long c;

    public Screen(Object name, Object screenClass, long id) {
        this.a = name;
        this.b = screenClass;
        this.c = id;
    }
}
