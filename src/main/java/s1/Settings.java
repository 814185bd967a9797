package s1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Settings: the app's manifest meta-data and the flags. */
public class Settings extends Component {
    public Object c;
    private Bundle metadata;

    public Settings(MeasurementRuntime owner) {
        super(owner, false);
    }

    public Bundle x() {
        if (this.metadata == null) {
            this.r();
        }
        return this.metadata;
    }

    public void r() {
        Context context = ((MeasurementRuntime) this.owner).a;
        try {
            this.metadata = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            this.metadata = null;
        }
    }

    public boolean w(Object appId, Flag flag) {
        return Boolean.TRUE.equals(flag.a(appId));
    }

    public ConsentValue B(String key, boolean allowString) {
        Bundle metadata = this.x();
        Object value = metadata == null ? null : metadata.get(key);
        return allowString || value instanceof Boolean ? ConsentValue.a(value) : ConsentValue.UNINITIALIZED;
    }

    public Boolean y(String key) {
        Bundle metadata = this.x();
        return metadata != null && metadata.containsKey(key) ? metadata.getBoolean(key) : null;
    }

    public boolean z() {
        return this.y("google_analytics_deferred_collection") != null;
    }

    public boolean p() {
        return Boolean.TRUE.equals(this.y("google_analytics_sgtm_upload_enabled"));
    }
}
