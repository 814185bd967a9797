package s1;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

/** The measurement runtime: owns every component. */
public class p0 implements x0_2 {
    public final Context a;
    public final g_2 d;
    public final c0_2 e;
    public final U_2 f = new U_2();
    public final m0_2 g = new m0_2();
    public final t1_2 h;
    public final N1_2 i;
    public final Q0_2 m;
    public Object p;
    public N_2 q;
    public MeasurementServiceClient r;
    public p_2 s;
    public L_2 t;
    public V0_2 u;
    public boolean v_2;
    public int A;
    public final AtomicInteger C = new AtomicInteger();
    public final long D = System.currentTimeMillis();

    public p0(Context context) {
        this.a = context.getApplicationContext();
        this.d = new g_2(this);
        this.d.o();
        this.e = new c0_2(this);
        this.e.o();
        this.i = new N1_2(this);
        this.i.o();
        this.m = new Q0_2(this);
        this.m.o();
        this.h = new t1_2(this);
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
        return this.e.t().i(A0_2.ANALYTICS_STORAGE) ? 0 : 8;
    }

    public boolean h() {
        return this.i.J("android.permission.INTERNET") && this.i.J("android.permission.ACCESS_NETWORK_STATE")
                && (j1.c_2.a(this.a).b() || this.d.p() || (N1_2.c0(this.a) && N1_2.F(this.a)));
    }

    public N_2 n() {
        return this.q;
    }

    public MeasurementServiceClient o() {
        return this.r;
    }

    public L_2 q() {
        return this.t;
    }

    @Override
    public void e() {
    }

    @Override
    public m0_2 f() {
        return this.g;
    }

    public static void i(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (component instanceof f1_2 && !((f1_2) component).b) {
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
