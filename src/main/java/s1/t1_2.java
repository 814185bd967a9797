package s1;

/** Sessions. */
public class t1_2 extends f1_2 {
    public final u1_2 e;

    public t1_2(p0 owner) {
        super(owner, false);
        this.e = new u1_2(owner);
    }
}
