package G0;

/** What the scheduler works with: the processor. */
public class SchedulerOwner {
    /**
     * The processor that holds running work by id, set once.
     */
    public final A0.Processor processor;

    public SchedulerOwner(A0.Processor processor) {
        this.processor = processor;
    }
}
