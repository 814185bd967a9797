package s1;

/** One value stored in the measurement prefs under its key. */
public class StoredValue {
    private final Storage storage;
    private final String key;

    public StoredValue(Storage storage, String key) {
        this.storage = storage;
        this.key = key;
    }

    public long a() {
        return this.storage.q().getLong(this.key, 0L);
    }

    public void b(long value) {
        this.storage.q().edit().putLong(this.key, value).apply();
    }

    public void b(boolean value) {
        this.storage.q().edit().putBoolean(this.key, value).apply();
    }

    public String d() {
        return this.storage.q().getString(this.key, null);
    }

    public void e(String value) {
        this.storage.q().edit().putString(this.key, value).apply();
    }

    public Object k() {
        return this.storage.q().getAll().get(this.key);
    }
}
