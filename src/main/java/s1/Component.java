package s1;

/** A component of the measurement runtime: its owner, its start-up flag and its registration. */
public class Component {
    public Object a_3;
    public boolean b;
    private final boolean ownStart;

    public Component(MeasurementRuntime owner, boolean ownStart) {
        this.a_3 = owner;
        this.ownStart = ownStart;
    }

    public void o() {
        MeasurementRuntime runtime = (MeasurementRuntime) this.a_3;
        runtime.A++;
        if (!this.ownStart) {
            runtime.C.incrementAndGet();
            this.b = true;
        }
    }

    public void m() {
        ((MeasurementRuntime) this.a_3).g.m();
    }

    public void n() {
        if (!this.b) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
