package s1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.dispatch.DispatchRunnable;
import com.google.android.gms.internal.measurement.A_2;

/** The connection to the Install Referrer service: queries it for a package once connected. */
public class d0_2 implements ServiceConnection {
    public final String n;
    public final a1_2 o;

    public d0_2(a1_2 reader, String packageName) {
        this.o = reader;
        this.n = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.o.b.g.v(new DispatchRunnable(this, new A_2(binder), this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.o.b.f.m.a("Install Referrer Service disconnected");
    }
}
