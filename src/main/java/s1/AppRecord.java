package s1;

import java.util.HashMap;
import java.util.Map;

/** An app record: its id and its user properties. */
public class AppRecord {
    public final String appId;
    /**
     * Starts empty. A repeated property name replaces the earlier value.
     */
    public final Map<String, Object> userProperties = new HashMap<>();

    public AppRecord(String appId) {
        this.appId = appId;
    }
}
