package s1;

/** A call on the measurement service; kind 1 hands it the DMA consent. */
public class j1_2 implements Runnable {
    private final l1_2 client;
    private final int kind;

    public j1_2(l1_2 client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.client.z();
    }
}
