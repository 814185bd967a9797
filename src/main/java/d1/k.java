package d1;

/** A client as the API manager sees it: the last connection failure. */
public class k {
    public b1.b_2 a;

    public void o(b1.b_2 result, Object error) {
        this.a = result;
    }
}
