package p3;

/** Hands an uncaught exception to the thread's handler. */
public class w_2 {
    public static void n(X2.j_2 context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
