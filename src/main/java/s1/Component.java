/*
 * Base for runtime components: keeps the owning runtime and an initialized flag. register counts
 * the component toward the runtime's expected total and, unless the component does its own start
 * step, marks it initialized at once and bumps the initialized count. checkOnWorker hands the
 * thread check to the runtime's worker, and checkInitialized throws until the flag is set.
 */
package s1;

/** A component of the measurement runtime: its owner, its start-up flag and its registration. */
public class Component {
    public Object owner;
    public boolean initialized;
    private final boolean ownStart;

    public Component(MeasurementRuntime owner, boolean ownStart) {
        this.owner = owner;
        this.ownStart = ownStart;
    }

    public void register() {
        MeasurementRuntime runtime = (MeasurementRuntime) this.owner;
        runtime.expectedComponents++;
        // With ownStart true, as for Storage and MeasurementUtils, register leaves the flag false,
        // so checkInitialized keeps throwing after registration.
        if (!this.ownStart) {
            runtime.initializedComponents.incrementAndGet();
            this.initialized = true;
        }
    }

    public void checkOnWorker() {
        ((MeasurementRuntime) this.owner).worker.checkOnWorker();
    }

    public void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
