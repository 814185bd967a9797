/*
 * A runtime component holding the app's identity fields, most left unset by the constructor, with
 * getters for the package name and app id and a way to clear the stored instance id.
 */
package s1;

import java.util.List;

/** The app's identity: package, installer, version, label and ids. */
public class AppIdentity extends Component {
    public String packageName;
    public String versionName;
    public int versionCode;
    public String installer;
    public String appName;
    public long h;
    public final Object dynamiteVersion;
    public final Object sdkVersion;
    public List<String> safelistedEvents;
    public int instantApp;
    public String googleAppId;
    public String appInstanceId;

    public AppIdentity(MeasurementRuntime owner, Object sdkVersion, long dynamiteVersion) {
        super(owner, true);
        this.sdkVersion = sdkVersion;
        // The long version is boxed into the Object field.
        this.dynamiteVersion = dynamiteVersion;
    }

    /**
     * Clears only the persisted value through the owner's storage; the appInstanceId field here
     * stays as it is.
     */
    public void clearStoredId() {
        ((MeasurementRuntime) this.owner).storage.appInstanceId.setString(null);
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getGoogleAppId() {
        return this.googleAppId;
    }
}
