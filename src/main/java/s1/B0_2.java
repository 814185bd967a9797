package s1;

import java.util.EnumMap;

/** Storage consent: a value per type, and the source it came from. */
public class B0_2 {
    public final EnumMap<A0_2, y0> a;
    public final int b;

    public B0_2(EnumMap<A0_2, y0> values, int source) {
        this.a = values;
        this.b = source;
    }

    public B0_2(int source) {
        this(new EnumMap<>(A0_2.class), source);
    }

    public boolean i(A0_2 type) {
        return this.a.get(type) != y0.DENIED;
    }

    /** Whether a value from source {@code proposed} may replace one from source {@code current}. */
    public static boolean l(int proposed, int current) {
        return proposed <= current;
    }

    public static B0_2 f(String encoded, int source) {
        EnumMap<A0_2, y0> values = new EnumMap<>(A0_2.class);
        for (int i = 0; i < encoded.length() && i < A0_2.values().length; i++) {
            values.put(A0_2.values()[i], y0.values()["-10".indexOf(encoded.charAt(i))]);
        }
        return new B0_2(values, source);
    }

    @Override
    public String toString() {
        StringBuilder encoded = new StringBuilder();
        for (A0_2 type : A0_2.values()) {
            y0 value = this.a.get(type);
            encoded.append("-10".charAt(value == null ? 0 : value.ordinal()));
        }
        return encoded.toString();
    }
}
