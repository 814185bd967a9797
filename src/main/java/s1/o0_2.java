package s1;

/** The consent in force. */
public class o0_2 {
    public final p0 n;
    public B0_2 a = new B0_2(100);

    public o0_2(p0 runtime) {
        this.n = runtime;
    }

    public boolean b() {
        return !this.a.i(A0_2.AD_STORAGE);
    }

    public boolean c() {
        return !this.a.i(A0_2.ANALYTICS_STORAGE);
    }
}
