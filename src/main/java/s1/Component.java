package s1;

/** A component of the measurement runtime: its owner, its start-up flag and its registration. */
public class Component {
    public Object owner;
    public boolean b;
    private final boolean ownStart;

    public Component(MeasurementRuntime owner, boolean ownStart) {
        this.owner = owner;
        this.ownStart = ownStart;
    }

    public void o() {
        MeasurementRuntime runtime = (MeasurementRuntime) this.owner;
        runtime.A++;
        if (!this.ownStart) {
            runtime.C.incrementAndGet();
            this.b = true;
        }
    }

    public void m() {
        ((MeasurementRuntime) this.owner).g.m();
    }

    public void n() {
        if (!this.b) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
