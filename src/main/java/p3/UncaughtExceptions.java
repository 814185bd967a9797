package p3;

/** Hands an uncaught exception to the thread's handler. */
public class UncaughtExceptions {
    public static void handleException(X2.EmptyContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        // If the thread has no handler of its own, its thread group handles the error.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
