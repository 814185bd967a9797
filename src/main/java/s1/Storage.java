package s1;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import java.util.Map;

/** Storage over the measurement prefs. */
public class Storage extends Component {
    public SharedPreferences c;
    public boolean r;
    public Object e;
    public final StoredValue f = new StoredValue(this, "first_open_time");
    public final M1.StoredString g = new M1.StoredString(this, "app_instance_id");
    public final StoredValue o = new StoredValue(this, "measurement_started");
    public final StoredValue q = new StoredValue(this, "session_id");
    public final M1.StoredString featureRollouts = new M1.StoredString(this, "feature_rollouts");
    public final M1.StoredString w = new M1.StoredString(this, "gclid");
    public final StoredValue y = new StoredValue(this, "default_event_parameters");

    public Storage(MeasurementRuntime owner) {
        super(owner, true);
    }

    public SharedPreferences q() {
        this.m();
        this.n();
        return this.c;
    }

    public SharedPreferences r() {
        Context context = ((MeasurementRuntime) this.owner).a;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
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

    public ConsentSettings t() {
        SharedPreferences prefs = this.q();
        return ConsentSettings.f(prefs.getString("consent_settings", ""), prefs.getInt("consent_source", 100));
    }

    public void v(boolean deferred) {
        this.q().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public boolean w(long now) {
        return now - this.q.a() * 1000L > 1800000L;
    }
}
