package s1;

/** Hands the service the app record with the consent in force. */
public class g1_2 implements Runnable {
    private final l1_2 client;
    private final P1 app;

    public g1_2(l1_2 client, P1 app) {
        this.client = client;
        this.app = app;
    }

    @Override
    public void run() {
        this.client.z();
    }
}
