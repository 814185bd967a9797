package b1;

/** The result of a connection: 0 success, 10 developer error, 7777 retry later. */
public class ConnectionResult {
    public final int code;

    public ConnectionResult(int code) {
        // Any int is accepted; only the codes listed above are named.
        this.code = code;
    }
}
