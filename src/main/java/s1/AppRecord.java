package s1;

import java.util.HashMap;
import java.util.Map;

/** An app record: its id and its user properties. */
public class AppRecord {
    public final String a;
    public final Map<String, Object> b = new HashMap<>();

    public AppRecord(String appId) {
        this.a = appId;
    }
}
