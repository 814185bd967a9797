/*
 * Answers package questions from a Context; of builds a new instance on every call, and
 * isInstantApp asks the package manager.
 */
package j1;

import android.content.Context;

/** Facts about the app's package. */
public class PackageFacts {
    private final Context context;

    public PackageFacts(Context context) {
        this.context = context;
    }

    public static PackageFacts of(Context context) {
        return new PackageFacts(context);
    }

    public boolean isInstantApp() {
        return this.context.getPackageManager().isInstantApp();
    }
}
