package s1;

/** The local store of events waiting for the service. */
public class N_2 extends f1_2 {
    public N_2(p0 owner) {
        super(owner, false);
    }

    public void q() {
        ((p0) this.a_3).a.deleteDatabase("google_app_measurement_local.db");
    }
}
