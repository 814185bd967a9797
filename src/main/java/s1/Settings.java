/*
 * Reads this app's manifest meta-data, loaded lazily, and exposes typed lookups on it: consent
 * values, optional booleans and a few named switches. It also tests flags against Boolean.TRUE.
 */
package s1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Settings: the app's manifest meta-data and the flags. */
public class Settings extends Component {
    public Object debugApp;
    private Bundle metadata;

    public Settings(MeasurementRuntime owner) {
        super(owner, false);
    }

    public Bundle getMetadata() {
        // A null result is loaded again on every call, so a missing bundle is retried rather than
        // cached.
        if (this.metadata == null) {
            this.loadMetadata();
        }
        return this.metadata;
    }

    public void loadMetadata() {
        Context context = ((MeasurementRuntime) this.owner).context;
        try {
            this.metadata = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives no metadata, and every lookup then reports its unset value.
            this.metadata = null;
        }
    }

    public boolean isFlagEnabled(Object appId, Flag flag) {
        // True only for a flag holding Boolean.TRUE. TRIGGER_URIS_ENABLED passes, and flags
        // holding numbers do not.
        return Boolean.TRUE.equals(flag.get(appId));
    }

    public ConsentValue getConsent(String key, boolean allowString) {
        Bundle metadata = this.getMetadata();
        Object value = metadata == null ? null : metadata.get(key);
        // With allowString false, only Boolean values count; a meta-data string "granted" then
        // yields UNINITIALIZED.
        return allowString || value instanceof Boolean ? ConsentValue.of(value) : ConsentValue.UNINITIALIZED;
    }

    public Boolean getBoolean(String key) {
        Bundle metadata = this.getMetadata();
        // Returns null when the key is absent, so callers can tell unset from false.
        return metadata != null && metadata.containsKey(key) ? metadata.getBoolean(key) : null;
    }

    public boolean hasDeferredCollection() {
        // True when the key is present at all, even if its value is false.
        return this.getBoolean("google_analytics_deferred_collection") != null;
    }

    public boolean isSgtmEnabled() {
        return Boolean.TRUE.equals(this.getBoolean("google_analytics_sgtm_upload_enabled"));
    }
}
