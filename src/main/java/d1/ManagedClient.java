package d1;

/** A client as the API manager sees it: the last connection failure. */
public class ManagedClient {
    public b1.ConnectionResult lastFailure;

    public void onConnectionFailed(b1.ConnectionResult result, Object error) {
        // Each failure replaces the one before; only the result is stored.
        this.lastFailure = result;
    }
}
