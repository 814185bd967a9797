package d1;

/** A client's connection to Play services: the client, its key, account, scopes and state. */
public class m_2 {
    public final c1.a_2 n;
    public final Object o;
    public e1.h_2 p;
    public Object q;
    public boolean r;
    public final f_2 s;

    public m_2(f_2 manager, Object key, c1.a_2 client) {
        this.s = manager;
        this.o = key;
        this.n = client;
    }
}
