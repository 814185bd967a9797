package A0;

import H0.WorkSpec;
import java.util.HashMap;
import java.util.Map;

/** The processor: the work running now, by id. */
public class Processor {
    public final Object k = new Object();
    private final Map<String, RunningWork> running = new HashMap<>();

    public void a(WorkSpec spec) {
        synchronized (this.k) {
            this.running.put(spec.a, new RunningWork(spec));
        }
    }

    public RunningWork c(String id) {
        return this.running.get(id);
    }
}
