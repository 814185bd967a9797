/*
 * Tells whether the calling thread's looper is the main looper; a thread with no looper gives
 * false.
 */
package l1;

import android.os.Looper;

/** Thread helpers. */
public class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
