package d1;

/** Holds the job service the upload runs for. */
public class j_2 {
    public final Object o;

    public j_2(Object service) {
        this.o = service;
    }
}
