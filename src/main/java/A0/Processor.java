/*
 * Records running work by spec id under the shared lock; getRunningWork returns null for any id
 * that was never started.
 */
package A0;

import H0.WorkSpec;
import java.util.HashMap;
import java.util.Map;

/** The processor: the work running now, by id. */
public class Processor {
    public final Object lock = new Object();
    private final Map<String, RunningWork> running = new HashMap<>();

    public void startWork(WorkSpec spec) {
        synchronized (this.lock) {
            // Starting a second spec with the same id replaces the earlier entry.
            this.running.put(spec.id, new RunningWork(spec));
        }
    }

    public RunningWork getRunningWork(String id) {
        return this.running.get(id);
    }
}
