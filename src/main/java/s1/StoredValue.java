/*
 * Reads and writes one entry of the prefs returned by the Storage under a fixed key, fetching the
 * prefs again on each call. A key never written reads as 0 from getLong and as null from
 * getString. Setters use apply(), so the in-memory prefs change at once and the disk write happens
 * in the background.
 */
package s1;

/** One value stored in the measurement prefs under its key. */
public class StoredValue {
    private final Storage storage;
    private final String key;

    public StoredValue(Storage storage, String key) {
        this.storage = storage;
        this.key = key;
    }

    public long getLong() {
        return this.storage.prefs().getLong(this.key, 0L);
    }

    public void setLong(long value) {
        this.storage.prefs().edit().putLong(this.key, value).apply();
    }

    public void setLong(boolean value) {
        this.storage.prefs().edit().putBoolean(this.key, value).apply();
    }

    public String getString() {
        return this.storage.prefs().getString(this.key, null);
    }

    public void setString(String value) {
        this.storage.prefs().edit().putString(this.key, value).apply();
    }

    public Object getValue() {
        return this.storage.prefs().getAll().get(this.key);
    }
}
