package d1;

/** A client as the API manager sees it: the last connection failure. */
public class ManagedClient {
    public b1.ConnectionResult a;

    public void o(b1.ConnectionResult result, Object error) {
        this.a = result;
    }
}
