package s1;

/** A component of the measurement runtime: its owner, its start-up flag and its registration. */
public class f1_2 {
    public Object a_3;
    public boolean b;
    private final boolean ownStart;

    public f1_2(p0 owner, boolean ownStart) {
        this.a_3 = owner;
        this.ownStart = ownStart;
    }

    public void o() {
        p0 runtime = (p0) this.a_3;
        runtime.A++;
        if (!this.ownStart) {
            runtime.C.incrementAndGet();
            this.b = true;
        }
    }

    public void m() {
        ((p0) this.a_3).g.m();
    }

    public void n() {
        if (!this.b) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
