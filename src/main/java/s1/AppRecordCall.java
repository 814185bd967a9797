package s1;

/** Hands the service the app record with the consent in force. */
public class AppRecordCall implements Runnable {
    private final MeasurementServiceClient client;
    private final P1 app;

    public AppRecordCall(MeasurementServiceClient client, P1 app) {
        this.client = client;
        this.app = app;
    }

    @Override
    public void run() {
        this.client.z();
    }
}
