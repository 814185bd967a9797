package B0;

/** Hands delayed work to the scheduler when its time comes. */
public class DelayedWorkTracker {
    public static final String TAG = "DelayedWorkTracker";
    /**
     * The scheduler that delayed work is handed to, fixed at construction.
     */
    public final Scheduler scheduler;

    public DelayedWorkTracker(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
