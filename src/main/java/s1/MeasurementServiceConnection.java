/*
 * Bridges Android's service callbacks to MeasurementServiceClient. A connection wraps the binder
 * in MeasurementServiceProxy and runs the client's onConnected on the runtime's worker. A
 * disconnection submits a DispatchRunnable with the component name to the worker, so both state
 * changes happen on the same thread as runOrQueue.
 */
package s1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.dispatch.DispatchRunnable;

/** The connection to the measurement service. */
public class MeasurementServiceConnection implements ServiceConnection {
    public final MeasurementServiceClient client;

    public MeasurementServiceConnection(MeasurementServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ((MeasurementRuntime) this.client.owner).worker.submit(() -> this.client.onConnected(new MeasurementServiceProxy(binder)));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((MeasurementRuntime) this.client.owner).worker.submit(new DispatchRunnable(20, name, this));
    }
}
