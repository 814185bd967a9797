package j1;

import android.content.Context;

/** Facts about the app's package. */
public class c_2 {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public boolean b() {
        return this.context.getPackageManager().isInstantApp();
    }
}
