/*
 * Helpers used by the runtime: the measurement API level from the platform version, permission and
 * manifest-component checks for this app, name validation, and returning a long to a result
 * receiver. Problems are logged through the runtime log instead of thrown.
 */
package s1;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import java.util.concurrent.atomic.AtomicLong;

/** Utilities: the random id, permissions, names and the declared components. */
public class MeasurementUtils extends Component {
    public final AtomicLong randomId = new AtomicLong();

    public MeasurementUtils(MeasurementRuntime owner) {
        // Registered with its own start step, so it stays uninitialized after register.
        super(owner, true);
    }

    public long measurementApiVersion() {
        // Gives 1 on Android 11 (API R) and later, otherwise 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 1L : 0L;
    }

    public boolean hasPermission(String permission) {
        Context context = ((MeasurementRuntime) this.owner).context;
        // Checks the permission for this app's own package name.
        return context.getPackageManager().checkPermission(permission, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isDebugApp(String appId, Object debugApp) {
        // A null debug app never matches, and neither does a null app id.
        return debugApp != null && debugApp.equals(appId);
    }

    public boolean isValidName(String kind, String name) {
        // Requires a leading letter followed by up to 39 letters, digits or underscores, 40
        // characters in all. For example, "event_1" passes, while "1event" and null are rejected
        // and logged as errors with the name.
        if (name != null && name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            return true;
        }
        ((MeasurementRuntime) this.owner).log.error.log(name, "Invalid " + kind + " name");
        return false;
    }

    public void returnLong(com.google.android.gms.internal.measurement.IResultReceiver receiver, long value) {
        Bundle result = new Bundle();
        // The value goes under key "r". A RemoteException from send is logged at warn level and
        // not rethrown.
        result.putLong("r", value);
        try {
            receiver.send(result);
        } catch (RemoteException e) {
            ((MeasurementRuntime) this.owner).log.warn.log(e, "Error returning long value to wrapper");
        }
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            // Reads the enabled state declared for this app's job service; if the component is not
            // declared, the result is false.
            return context.getPackageManager().getServiceInfo(new ComponentName(context,
                    "com.google.android.gms.measurement.AppMeasurementJobService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            // Same check for the receiver class; an undeclared receiver gives false.
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, F0.d_2.class), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
