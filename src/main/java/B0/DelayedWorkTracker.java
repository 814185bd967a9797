package B0;

/** Hands delayed work to the scheduler when its time comes. */
public class DelayedWorkTracker {
    public static final String e = "DelayedWorkTracker";
    public final Scheduler a;

    public DelayedWorkTracker(Scheduler scheduler) {
        this.a = scheduler;
    }
}
