package s1;

/** A screen: its name, class and id. */
public class Screen {
    public final Object name;
    public final Object className;
    public final long id;

    /**
     * All fields are final, so a screen is fixed once built.
     */
    public Screen(Object name, Object screenClass, long id) {
        this.name = name;
        this.className = screenClass;
        this.id = id;
    }
}
