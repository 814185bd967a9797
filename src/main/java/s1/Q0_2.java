package s1;

import android.adservices.measurement.MeasurementManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.OutcomeReceiver;
import app.dispatch.DispatchRunnable;
import app.dispatch.b_2;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.EnumMap;
import java.util.concurrent.atomic.AtomicReference;

/** The front end: consent, measurement state, trigger URIs and the event interceptor. */
public class Q0_2 extends f1_2 {
    public Z.p_2 d;
    public final AtomicReference<String> g = new AtomicReference<>();
    public boolean i;
    public int j = 1;
    public F0_2 l;
    public final o0_2 r;
    public P0_2 u;
    public F0_2 v_2;
    private final ArrayDeque<x1_2> triggers = new ArrayDeque<>();

    public Q0_2(p0 owner) {
        super(owner, false);
        this.r = new o0_2(owner);
    }

    public void q(B0_2 consent) {
        this.r.a = consent;
    }

    public void s() {
        SharedPreferences tcf = ((p0) this.a_3).e.r();
        String purposes = tcf.getString("IABTCF_PurposeConsents", "");
        if (tcf.getInt("IABTCF_gdprApplies", 0) == 1 && !purposes.isEmpty()) {
            EnumMap<A0_2, y0> values = new EnumMap<>(A0_2.class);
            values.put(A0_2.AD_STORAGE, purposes.charAt(0) == '1' ? y0.GRANTED : y0.DENIED);
            this.H(new B0_2(values, 10), true);
        }
    }

    public void y() {
        ((p0) this.a_3).f.m.a("Starting collection");
    }

    public void C(Boolean enabled, boolean fromApi) {
        SharedPreferences.Editor editor = ((p0) this.a_3).e.q().edit();
        if (enabled == null) {
            editor.remove("measurement_enabled");
        } else {
            editor.putBoolean("measurement_enabled", enabled);
        }
        editor.apply();
    }

    public void G(o_2 consent, boolean apply) {
        new DispatchRunnable(this, consent).run();
    }

    public void H(B0_2 consent, boolean apply) {
        SharedPreferences prefs = ((p0) this.a_3).e.q();
        if (B0_2.l(consent.b, prefs.getInt("consent_source", 100))) {
            prefs.edit().putString("consent_settings", consent.toString()).putInt("consent_source", consent.b).apply();
            if (apply) {
                this.q(consent);
            }
        }
    }

    public Collection<x1_2> J() {
        return this.triggers;
    }

    public void K() {
        this.m();
        x1_2 trigger = this.i ? null : this.triggers.poll();
        if (trigger == null) {
            return;
        }
        this.i = true;
        b_2 future = new b_2();
        Z.p_2 callback = new Z.p_2(0, false);
        callback.p = this;
        callback.o = trigger;
        m0_2 worker = ((p0) this.a_3).g;
        future.whenComplete((result, error) -> worker.v(new DispatchRunnable(0, future, callback)));
        try {
            MeasurementManager.get(((p0) this.a_3).a).registerTrigger(Uri.parse(String.valueOf(trigger.n)),
                    Runnable::run, new OutcomeReceiver<Object, Exception>() {
                        @Override
                        public void onResult(Object result) {
                            future.complete(result);
                        }

                        @Override
                        public void onError(Exception error) {
                            future.completeExceptionally(error);
                        }
                    });
        } catch (RuntimeException | LinkageError e) {
            future.completeExceptionally(e);
        }
    }
}
