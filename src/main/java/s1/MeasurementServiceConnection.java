package s1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.dispatch.DispatchRunnable;

/** The connection to the measurement service. */
public class MeasurementServiceConnection implements ServiceConnection {
    public final MeasurementServiceClient p;

    public MeasurementServiceConnection(MeasurementServiceClient client) {
        this.p = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ((MeasurementRuntime) this.p.owner).worker.submit(() -> this.p.y(new MeasurementServiceProxy(binder)));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((MeasurementRuntime) this.p.owner).worker.submit(new DispatchRunnable(20, name, this));
    }
}
