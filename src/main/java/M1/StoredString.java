package M1;

import s1.StoredValue;
import s1.Storage;

/** A string stored in the measurement prefs. */
public class StoredString extends StoredValue {
    /**
     * Stores the string under the given key in the measurement storage.
     */
    public StoredString(Storage storage, String key) {
        super(storage, key);
    }
}
