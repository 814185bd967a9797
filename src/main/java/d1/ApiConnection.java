package d1;

/** A client's connection to Play services: the client, its key, account, scopes and state. */
public class ApiConnection {
    public final c1.ApiClient n;
    public final Object o;
    public e1.Account p;
    public Object q;
    public boolean r;
    public final ApiManager s;

    public ApiConnection(ApiManager manager, Object key, c1.ApiClient client) {
        this.s = manager;
        this.o = key;
        this.n = client;
    }
}
