package p3;

/** A continuation: resumed once, in the dispatcher it is handed, without dispatching again. */
public class h_2 {
    private final Runnable block;
    public S_2 resumedIn;

    public h_2(Runnable block) {
        this.block = block;
    }

    public void E(S_2 dispatcher) {
        if (this.resumedIn != null) {
            throw new IllegalStateException("Already resumed");
        }
        this.resumedIn = dispatcher;
        this.block.run();
    }
}
