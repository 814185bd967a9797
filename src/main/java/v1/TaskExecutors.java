package v1;

/** The executors tasks use. */
public class TaskExecutors {
    /**
     * Tests idle the main looper before they check listener effects.
     */
    public static final B1.MainThreadExecutor MAIN_THREAD = new B1.MainThreadExecutor();
}
