package s1;

/** A call on the measurement service; kind 1 hands it the DMA consent. */
public class ServiceCall implements Runnable {
    private final MeasurementServiceClient client;
    private final int kind;

    public ServiceCall(MeasurementServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    /**
     * Every run stamps the client's last activity time.
     */
    @Override
    public void run() {
        this.client.recordActivity();
    }
}
