package s1;

import android.util.Log;

/** The runtime's log, one channel a level. */
public class RuntimeLog {
    public final LogChannel f = new LogChannel(Log.ERROR);
    public final LogChannel g = new LogChannel(Log.ERROR);
    public final LogChannel i = new LogChannel(Log.WARN);
    public final LogChannel k = new LogChannel(Log.WARN);
    public final LogChannel l = new LogChannel(Log.INFO);
    public final LogChannel m = new LogChannel(Log.DEBUG);
    public final LogChannel n = new LogChannel(Log.VERBOSE);

    public static LoggedAppId u(String appId) {
        return new LoggedAppId(appId);
    }
}
