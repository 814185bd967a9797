package B0;

/** Hands delayed work to the scheduler when its time comes. */
public class a_2 {
    public static final String e = "DelayedWorkTracker";
    public final b_2 a;

    public a_2(b_2 scheduler) {
        this.a = scheduler;
    }
}
