/*
 * Groups LogChannels by severity, all under tag FA. error and internalError share ERROR priority,
 * and warn and usageWarn share WARN. wrapAppId returns a LoggedAppId whose text is the id
 * unchanged.
 */
package s1;

import android.util.Log;

/** The runtime's log, one channel a level. */
public class RuntimeLog {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel internalError = new LogChannel(Log.ERROR);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel usageWarn = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    public static LoggedAppId wrapAppId(String appId) {
        return new LoggedAppId(appId);
    }
}
