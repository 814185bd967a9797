package s1;

import java.util.HashMap;
import java.util.Map;

/** An app record: its id and its user properties. */
public class P1 {
    public final String a;
    public final Map<String, Object> b = new HashMap<>();

    public P1(String appId) {
        this.a = appId;
    }
}
