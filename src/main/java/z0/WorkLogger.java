/*
 * One shared logger whose debug passes the tag and message to Log.d.
 */
package z0;

import android.util.Log;

/** The work logger. */
public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger getInstance() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
