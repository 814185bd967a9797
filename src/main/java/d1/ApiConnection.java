package d1;

/** A client's connection to Play services: the client, its key, account, scopes and state. */
public class ApiConnection {
    public final c1.ApiClient client;
    public final Object key;
    /**
     * Account and scopes are set after construction, and connected starts false.
     */
    public e1.Account account;
    public Object scopes;
    public boolean connected;
    public final ApiManager manager;

    public ApiConnection(ApiManager manager, Object key, c1.ApiClient client) {
        this.manager = manager;
        this.key = key;
        this.client = client;
    }
}
