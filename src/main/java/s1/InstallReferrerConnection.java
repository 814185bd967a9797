package s1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.dispatch.DispatchRunnable;
import com.google.android.gms.internal.measurement.InstallReferrerProxy;

/** The connection to the Install Referrer service: queries it for a package once connected. */
public class InstallReferrerConnection implements ServiceConnection {
    public final String n;
    public final InstallReferrerReader o;

    public InstallReferrerConnection(InstallReferrerReader reader, String packageName) {
        this.o = reader;
        this.n = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.o.b.worker.submit(new DispatchRunnable(this, new InstallReferrerProxy(binder), this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.o.b.log.debug.log("Install Referrer Service disconnected");
    }
}
