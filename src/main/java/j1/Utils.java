/*
 * Helpers for reading a finished future and for checking instant-app status.
 */
package j1;

import android.content.Context;
import app.dispatch.CallbackFuture;
import java.util.concurrent.ExecutionException;

/** Future and context helpers. */
public class Utils {
    public static Object getDone(CallbackFuture future) throws ExecutionException {
        // Calling this on an unfinished future is a caller error, so it fails at once instead of
        // blocking.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // get on a done future returns at once, so the retry is bounded; the interrupt
                    // flag is restored in the finally block.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static boolean isInstantApp(Context context) {
        return PackageFacts.of(context).isInstantApp();
    }
}
