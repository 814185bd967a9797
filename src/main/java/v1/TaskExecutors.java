package v1;

/** The executors tasks use. */
public class TaskExecutors {
    public static final B1.MainThreadExecutor b = new B1.MainThreadExecutor();
}
