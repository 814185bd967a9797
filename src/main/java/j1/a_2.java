package j1;

import android.content.Context;
import app.dispatch.b_2;
import java.util.concurrent.ExecutionException;

/** Future and context helpers. */
public class a_2 {
    public static Object j(b_2 future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static boolean l(Context context) {
        return c_2.a(context).b();
    }
}
