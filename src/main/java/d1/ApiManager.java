package d1;

import java.util.HashMap;
import java.util.Map;

/** The API manager: its clients by key. */
public class ApiManager {
    /**
     * One managed client per key. Putting a second client under the same key replaces the first.
     */
    public final Map<Object, ManagedClient> clients = new HashMap<>();
}
