package s1;

/** A screen: its name, class and id. */
public class Y0_2 {
    public final Object a;
    public final Object b;
    public final long c;

    public Y0_2(Object name, Object screenClass, long id) {
        this.a = name;
        this.b = screenClass;
        this.c = id;
    }
}
