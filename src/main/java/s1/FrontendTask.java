package s1;

/** The front end's delayed tasks: kind 0 registers the pending trigger URIs, kind 2 reads the TCF prefs. */
public class FrontendTask extends DelayedTask {
    private final Frontend owner;
    private final int kind;

    public FrontendTask(Frontend owner, MeasurementRuntime runtime, int kind) {
        super(runtime);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void execute() {
        // Any kind other than 0 reads the TCF prefs, not only kind 2.
        if (this.kind == 0) {
            this.owner.registerNextTrigger();
        } else {
            this.owner.readTcfPrefs();
        }
    }
}
