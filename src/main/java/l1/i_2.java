package l1;

import android.os.Looper;

/** Thread helpers. */
public class i_2 {
    public static boolean e() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
