/*
 * When run, it reaches the measurement client through the target's payload and queues a reconnect
 * on the owning runtime's worker.
 */
package D;

import app.dispatch.DispatchRunnable;
import s1.MeasurementServiceClient;
import s1.MeasurementRuntime;

/** Kind 13: connects the measurement client again after a failed connection. */
public class ReconnectTask implements Runnable {
    private final int kind;
    private final Object target;

    public ReconnectTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The target must be a DispatchRunnable whose payload is a MeasurementServiceConnection;
        // otherwise these casts throw.
        MeasurementServiceClient client = ((s1.MeasurementServiceConnection) ((DispatchRunnable) this.target).payload).client;
        ((MeasurementRuntime) client.owner).worker.submit(() -> {
            // Disconnect runs before connect, within one worker task.
            client.disconnect();
            client.connect();
        });
    }
}
