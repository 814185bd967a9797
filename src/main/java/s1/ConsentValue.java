/*
 * Three-state consent: Boolean.TRUE or exactly "granted" gives GRANTED, FALSE or "denied" gives
 * DENIED, and anything else, including null, gives UNINITIALIZED.
 */
package s1;

/** A consent value. */
public enum ConsentValue {
    UNINITIALIZED,
    GRANTED,
    DENIED;

    public static ConsentValue of(Object value) {
        if (Boolean.TRUE.equals(value) || "granted".equals(value)) {
            return GRANTED;
        }
        return Boolean.FALSE.equals(value) || "denied".equals(value) ? DENIED : UNINITIALIZED;
    }
}
