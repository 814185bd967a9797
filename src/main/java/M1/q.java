package M1;

import s1.b0_2;
import s1.c0_2;

/** A string stored in the measurement prefs. */
public class q extends b0_2 {
    public q(c0_2 storage, String key) {
        super(storage, key);
    }
}
