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
    public IMeasurementService d;
    public ScheduledExecutorService g;
    public Object e;
    public long h;
    private final MeasurementServiceConnection connection = new MeasurementServiceConnection(this);
    private final List<Runnable> pending = new ArrayList<>();
    private boolean bound;

    public MeasurementServiceClient(MeasurementRuntime owner) {
        super(owner, false);
    }

    public void A(Runnable call) {
        this.checkOnWorker();
        if (this.d != null) {
            call.run();
            return;
        }
        this.pending.add(call);
        this.s();
    }

    void y(IMeasurementService service) {
        this.d = service;
        List<Runnable> calls = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }

    public void B() {
        this.pending.clear();
        this.u();
    }

    public AppRecord C(boolean unused) {
        return new AppRecord(((MeasurementRuntime) this.owner).getAppIdentity().getGoogleAppId());
    }

    public void q(AtomicReference reference) {
        this.A(() -> reference.set(((MeasurementRuntime) this.owner).getAppIdentity().appInstanceId));
    }

    public void r(Object defaultParameters) {
        this.A(() -> this.e = defaultParameters);
    }

    public void s() {
        if (!this.bound) {
            Context context = ((MeasurementRuntime) this.owner).context;
            this.bound = context.bindService(new Intent("com.google.android.gms.measurement.START")
                    .setPackage("com.google.android.gms"), this.connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void u() {
        if (this.bound) {
            ((MeasurementRuntime) this.owner).context.unbindService(this.connection);
            this.bound = false;
        }
        this.d = null;
    }

    public boolean v() {
        return this.bound;
    }

    public boolean w() {
        return this.d != null;
    }

    public void x(ComponentName name) {
        this.checkOnWorker();
        this.d = null;
        ((MeasurementRuntime) this.owner).log.debug.log(name, "Disconnected from device MeasurementService");
    }

    public void z() {
        this.h = System.currentTimeMillis();
    }
}
