package s1;

import android.util.Log;

/** The runtime's log, one channel a level. */
public class U_2 {
    public final S_2 f = new S_2(Log.ERROR);
    public final S_2 g = new S_2(Log.ERROR);
    public final S_2 i = new S_2(Log.WARN);
    public final S_2 k = new S_2(Log.WARN);
    public final S_2 l = new S_2(Log.INFO);
    public final S_2 m = new S_2(Log.DEBUG);
    public final S_2 n = new S_2(Log.VERBOSE);

    public static T u(String appId) {
        return new T(appId);
    }
}
