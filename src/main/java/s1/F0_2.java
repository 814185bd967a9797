package s1;

/** The front end's delayed tasks: kind 0 registers the pending trigger URIs, kind 2 reads the TCF prefs. */
public class F0_2 extends n_2 {
    private final Q0_2 owner;
    private final int kind;

    public F0_2(Q0_2 owner, p0 runtime, int kind) {
        super(runtime);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void a() {
        if (this.kind == 0) {
            this.owner.K();
        } else {
            this.owner.s();
        }
    }
}
