/*
 * Argument and state checks that throw at once: null or empty strings, null references and false
 * conditions each raise their own exception type.
 */
package e1;

/** Preconditions. */
public class Preconditions {
    public static void checkNotEmpty(String value) {
        // A string of only whitespace passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
