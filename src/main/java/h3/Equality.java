/*
 * Two nulls are equal and one null never is; otherwise first.equals(second) decides.
 */
package h3;

import java.util.Objects;

/** Null-safe equality. */
public class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
