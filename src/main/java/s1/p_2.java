package s1;

/** The environment component. */
public class p_2 extends f1_2 {
    public p_2(p0 owner) {
        super(owner, false);
    }

    public void p() {
        this.o();
    }
}
