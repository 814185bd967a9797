package s1;

import android.os.Handler;
import android.os.Looper;
import app.dispatch.DispatchRunnable;

/** A task run once after a delay: posted on the main looper, then handed to the worker. */
public abstract class DelayedTask {
    /**
     * Volatile because it may be read off the main thread. It holds the time of the last schedule
     * call, not the time the task runs.
     */
    public volatile long scheduledTime;
    private final Runnable task;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(TaskScope scope) {
        this.task = new DispatchRunnable(this, scope);
    }

    /**
     * Removing first makes a repeated call replace the pending run rather than add a second one.
     */
    public void schedule(long delay) {
        this.handler.removeCallbacks(this.task);
        this.scheduledTime = System.currentTimeMillis();
        this.handler.postDelayed(this.task, delay);
    }

    public abstract void execute();
}
