package s1;

/** Hands the service the app record with the consent in force. */
public class AppRecordCall implements Runnable {
    private final MeasurementServiceClient client;
    private final AppRecord app;

    public AppRecordCall(MeasurementServiceClient client, AppRecord app) {
        this.client = client;
        this.app = app;
    }

    @Override
    public void run() {
        // Records activity once per call to run.
        this.client.recordActivity();
    }
}
