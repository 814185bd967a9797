/*
 * An Executor that posts each runnable to the main looper's handler, so it runs later on the main
 * thread and never inline.
 */
package B1;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Runs listeners on the main thread. */
public class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
