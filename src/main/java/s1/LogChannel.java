package s1;

import android.util.Log;

/** One log channel: tag "FA" at one priority. */
public class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void a(String message) {
        Log.println(this.priority, "FA", message);
    }

    public void b(Object arg, String message) {
        a(message + ": " + arg);
    }

    public void c(Object arg1, Object arg2, String message) {
        a(message + ": " + arg1 + ", " + arg2);
    }
}
