package s1;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

/** The measurement runtime: owns every component. */
public class MeasurementRuntime implements TaskScope {
    public final Context a;
    public final Settings d;
    public final Storage e;
    public final RuntimeLog f = new RuntimeLog();
    public final Worker g = new Worker();
    public final Sessions h;
    public final MeasurementUtils i;
    public final Frontend m;
    public Object p;
    public LocalStore q;
    public MeasurementServiceClient r;
    public Environment s;
    public AppIdentity t;
    public UploadJobScheduler u;
    public boolean initialized;
    public int A;
    public final AtomicInteger C = new AtomicInteger();
    public final long D = System.currentTimeMillis();

    public MeasurementRuntime(Context context) {
        this.a = context.getApplicationContext();
        this.d = new Settings(this);
        this.d.o();
        this.e = new Storage(this);
        this.e.o();
        this.i = new MeasurementUtils(this);
        this.i.o();
        this.m = new Frontend(this);
        this.m.o();
        this.h = new Sessions(this);
        this.h.o();
    }

    public boolean b() {
        return this.g() == 0;
    }

    public int g() {
        if (Boolean.TRUE.equals(this.d.y("firebase_analytics_collection_deactivated"))) {
            return 1;
        }
        if (this.e.q().contains("measurement_enabled") && !this.e.q().getBoolean("measurement_enabled", true)) {
            return 3;
        }
        if (Boolean.FALSE.equals(this.d.y("firebase_analytics_collection_enabled"))) {
            return 4;
        }
        return this.e.t().i(ConsentType.ANALYTICS_STORAGE) ? 0 : 8;
    }

    public boolean h() {
        return this.i.J("android.permission.INTERNET") && this.i.J("android.permission.ACCESS_NETWORK_STATE")
                && (j1.PackageFacts.of(this.a).isInstantApp() || this.d.p() || (MeasurementUtils.c0(this.a) && MeasurementUtils.F(this.a)));
    }

    public LocalStore n() {
        return this.q;
    }

    public MeasurementServiceClient o() {
        return this.r;
    }

    public AppIdentity q() {
        return this.t;
    }

    @Override
    public void e() {
    }

    @Override
    public Worker f() {
        return this.g;
    }

    public static void i(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (component instanceof Component && !((Component) component).b) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public static void j(Object component) {
        i(component);
    }

    public static void k(Object component) {
        i(component);
    }

    public static void l(Object component) {
        i(component);
    }
}
