package A0;

import H0.q;
import java.util.HashMap;
import java.util.Map;

/** The processor: the work running now, by id. */
public class g_2 {
    public final Object k = new Object();
    private final Map<String, S_2> running = new HashMap<>();

    public void a(q spec) {
        synchronized (this.k) {
            this.running.put(spec.a, new S_2(spec));
        }
    }

    public S_2 c(String id) {
        return this.running.get(id);
    }
}
