/*
 * Client for the measurement service. Calls go through runOrQueue on the worker: they run at once
 * while a service proxy is held; otherwise they are queued and a bind is attempted. When
 * MeasurementServiceConnection reports a connection on the worker, onConnected stores the proxy
 * and drains the queue in order. disconnect and onDisconnected drop the proxy, so later calls
 * queue again.
 */
package s1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/** The client of the measurement service: runs calls on it once it is connected. */
public class MeasurementServiceClient extends Component {
    /**
     * Null until onConnected and after any disconnect; runOrQueue uses it to choose between
     * running and queueing.
     */
    public IMeasurementService service;
    public ScheduledExecutorService reconnectExecutor;
    public Object defaultParameters;
    public long lastActivity;
    private final MeasurementServiceConnection connection = new MeasurementServiceConnection(this);
    /**
     * Calls waiting for a connection, run in insertion order.
     */
    private final List<Runnable> pending = new ArrayList<>();
    /**
     * The result of the last bindService call, cleared only by disconnect.
     */
    private boolean bound;

    public MeasurementServiceClient(MeasurementRuntime owner) {
        super(owner, false);
    }

    public void runOrQueue(Runnable call) {
        this.checkOnWorker();
        if (this.service != null) {
            call.run();
            return;
        }
        this.pending.add(call);
        // connect does nothing while already bound, so many queued calls produce a single bind
        // attempt.
        this.connect();
    }

    void onConnected(IMeasurementService service) {
        this.service = service;
        // Copies and clears before running, so a call that queues more work does not change the
        // list being iterated.
        List<Runnable> calls = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }

    public void clearAndDisconnect() {
        // Queued calls are dropped before unbinding, so they never run.
        this.pending.clear();
        this.disconnect();
    }

    public AppRecord buildAppRecord(boolean unused) {
        // Reads the runtime's app identity at call time, so that identity must already be
        // assigned.
        return new AppRecord(((MeasurementRuntime) this.owner).getAppIdentity().getGoogleAppId());
    }

    public void getAppInstanceId(AtomicReference reference) {
        // The reference is filled only when the call runs, possibly after a later connection, and
        // the id comes from the app identity, not the service.
        this.runOrQueue(() -> reference.set(((MeasurementRuntime) this.owner).getAppIdentity().appInstanceId));
    }

    public void setDefaultParameters(Object defaultParameters) {
        this.runOrQueue(() -> this.defaultParameters = defaultParameters);
    }

    public void connect() {
        if (!this.bound) {
            Context context = ((MeasurementRuntime) this.owner).context;
            // If bindService returns false, bound stays false and the next connect tries again;
            // queued calls keep waiting.
            this.bound = context.bindService(new Intent("com.google.android.gms.measurement.START")
                    .setPackage("com.google.android.gms"), this.connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void disconnect() {
        if (this.bound) {
            ((MeasurementRuntime) this.owner).context.unbindService(this.connection);
            this.bound = false;
        }
        // The proxy is cleared even when not bound, so later calls queue.
        this.service = null;
    }

    public boolean isBound() {
        return this.bound;
    }

    public boolean isConnected() {
        return this.service != null;
    }

    public void onDisconnected(ComponentName name) {
        this.checkOnWorker();
        // bound stays true and the queue is kept, so connect will not rebind; calls queued
        // afterwards wait for the next onServiceConnected.
        this.service = null;
        ((MeasurementRuntime) this.owner).log.debug.log(name, "Disconnected from device MeasurementService");
    }

    public void recordActivity() {
        // Wall-clock milliseconds of the last service call; ServiceCall sets it when run.
        this.lastActivity = System.currentTimeMillis();
    }
}
