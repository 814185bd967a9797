package d1;

import java.util.HashMap;
import java.util.Map;

/** The API manager: its clients by key. */
public class f_2 {
    public final Map<Object, k> j = new HashMap<>();
}
