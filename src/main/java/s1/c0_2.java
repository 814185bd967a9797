package s1;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import java.util.Map;

/** Storage over the measurement prefs. */
public class c0_2 extends f1_2 {
    public SharedPreferences c;
    public boolean r;
    public Object e;
    public final b0_2 f = new b0_2(this, "first_open_time");
    public final M1.q g = new M1.q(this, "app_instance_id");
    public final b0_2 o = new b0_2(this, "measurement_started");
    public final b0_2 q = new b0_2(this, "session_id");
    public final M1.q v_2 = new M1.q(this, "feature_rollouts");
    public final M1.q w = new M1.q(this, "gclid");
    public final b0_2 y = new b0_2(this, "default_event_parameters");

    public c0_2(p0 owner) {
        super(owner, true);
    }

    public SharedPreferences q() {
        this.m();
        this.n();
        return this.c;
    }

    public SharedPreferences r() {
        Context context = ((p0) this.a_3).a;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    public SparseArray<Long> s() {
        SparseArray<Long> registered = new SparseArray<>();
        for (Map.Entry<String, ?> entry : this.q().getAll().entrySet()) {
            if (entry.getKey().startsWith("trigger_source_")) {
                registered.put(Integer.parseInt(entry.getKey().substring(15)), (Long) entry.getValue());
            }
        }
        return registered;
    }

    public B0_2 t() {
        SharedPreferences prefs = this.q();
        return B0_2.f(prefs.getString("consent_settings", ""), prefs.getInt("consent_source", 100));
    }

    public void v(boolean deferred) {
        this.q().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public boolean w(long now) {
        return now - this.q.a() * 1000L > 1800000L;
    }
}
