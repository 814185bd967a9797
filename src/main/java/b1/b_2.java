package b1;

/** The result of a connection: 0 success, 10 developer error, 7777 retry later. */
public class b_2 {
    public final int o;

    public b_2(int code) {
        this.o = code;
    }
}
