/*
 * Wraps the measurement prefs and the app's default prefs for the runtime. prefs() guards every
 * read and write with a worker-thread check and an initialized check, so the accessors built on it
 * fail until Storage is marked initialized. It also parses stored consent and trigger-source
 * entries and decides session expiry from the stored session id, kept in seconds.
 */
package s1;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import java.util.Map;

/** Storage over the measurement prefs. */
public class Storage extends Component {
    public SharedPreferences measurementPrefs;
    public boolean hasBeenOpened;
    public Object healthMonitor;
    public final StoredValue firstOpenTime = new StoredValue(this, "first_open_time");
    public final M1.StoredString appInstanceId = new M1.StoredString(this, "app_instance_id");
    public final StoredValue measurementStarted = new StoredValue(this, "measurement_started");
    public final StoredValue sessionId = new StoredValue(this, "session_id");
    public final M1.StoredString featureRollouts = new M1.StoredString(this, "feature_rollouts");
    public final M1.StoredString gclid = new M1.StoredString(this, "gclid");
    public final StoredValue defaultEventParameters = new StoredValue(this, "default_event_parameters");

    public Storage(MeasurementRuntime owner) {
        // Registered with its own start step, so prefs() throws until the initialized flag is set.
        super(owner, true);
    }

    public SharedPreferences prefs() {
        // The thread check comes first, so a call off the worker fails before initialization is
        // tested.
        this.checkOnWorker();
        this.checkInitialized();
        return this.measurementPrefs;
    }

    public SharedPreferences defaultPrefs() {
        Context context = ((MeasurementRuntime) this.owner).context;
        // Opens the file named after the package plus "_preferences", the name Android uses for an
        // app's default preferences.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SparseArray<Long> triggerSources() {
        SparseArray<Long> registered = new SparseArray<>();
        for (Map.Entry<String, ?> entry : this.prefs().getAll().entrySet()) {
            if (entry.getKey().startsWith("trigger_source_")) {
                // The 15 characters of "trigger_source_" are stripped, so "trigger_source_3" maps
                // to key 3. A non-numeric suffix or a non-Long value throws.
                registered.put(Integer.parseInt(entry.getKey().substring(15)), (Long) entry.getValue());
            }
        }
        return registered;
    }

    public ConsentSettings consentSettings() {
        SharedPreferences prefs = this.prefs();
        // With nothing stored, an empty string and source 100 give empty settings, under which
        // every type counts as allowed.
        return ConsentSettings.parse(prefs.getString("consent_settings", ""), prefs.getInt("consent_source", 100));
    }

    public void setDeferredCollection(boolean deferred) {
        this.prefs().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public boolean isSessionExpired(long now) {
        // The session id is in seconds, so it is scaled to milliseconds, and a session older than
        // 30 minutes has expired. For example, id 1000 and now 2,900,001 give 1,900,001 >
        // 1,800,000, so it has expired.
        return now - this.sessionId.getLong() * 1000L > 1800000L;
    }
}
