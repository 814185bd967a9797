package p3;

/** A continuation: resumed once, in the dispatcher it is handed, without dispatching again. */
public class CoroutineContinuation {
    private final Runnable block;
    public ContinuationDispatcher resumedIn;

    public CoroutineContinuation(Runnable block) {
        this.block = block;
    }

    public void resumeUndispatched(ContinuationDispatcher dispatcher) {
        // A second resume throws. The dispatcher is recorded before the block runs, so even a
        // block that throws counts as resumed.
        if (this.resumedIn != null) {
            throw new IllegalStateException("Already resumed");
        }
        this.resumedIn = dispatcher;
        this.block.run();
    }
}
