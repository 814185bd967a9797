/*
 * Writes to the Android log under tag FA at one fixed priority. The overloads append arguments
 * after a colon: log(5, "Count") prints "Count: 5", and two arguments are separated by a comma.
 */
package s1;

import android.util.Log;

/** One log channel: tag "FA" at one priority. */
public class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(this.priority, "FA", message);
    }

    public void log(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void log(Object arg1, Object arg2, String message) {
        log(message + ": " + arg1 + ", " + arg2);
    }
}
