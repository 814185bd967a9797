package l1;

import android.os.Looper;

/** Thread helpers. */
public class ThreadUtils {
    public static boolean e() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
