/*
 * Service connection for the Install Referrer service. On connect it wraps the binder in a proxy
 * and submits a DispatchRunnable with that proxy and this connection to the runtime's worker, so
 * the work leaves the main thread, where Android delivers connection callbacks. Disconnection only
 * logs at debug level.
 */
package s1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.dispatch.DispatchRunnable;
import com.google.android.gms.internal.measurement.InstallReferrerProxy;

/** The connection to the Install Referrer service: queries it for a package once connected. */
public class InstallReferrerConnection implements ServiceConnection {
    public final String packageName;
    public final InstallReferrerReader reader;

    public InstallReferrerConnection(InstallReferrerReader reader, String packageName) {
        this.reader = reader;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.reader.runtime.worker.submit(new DispatchRunnable(this, new InstallReferrerProxy(binder), this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.reader.runtime.log.debug.log("Install Referrer Service disconnected");
    }
}
