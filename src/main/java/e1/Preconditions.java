package e1;

/** Preconditions. */
public class Preconditions {
    public static void c(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void f(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void h(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
