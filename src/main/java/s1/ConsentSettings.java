/*
 * Holds one ConsentValue per ConsentType with the number of the source it came from, and converts
 * it to and from a one-character-per-type string. Lower source numbers take precedence when a new
 * value is offered.
 */
package s1;

import java.util.EnumMap;

/** Storage consent: a value per type, and the source it came from. */
public class ConsentSettings {
    public final EnumMap<ConsentType, ConsentValue> consentValues;
    public final int source;

    public ConsentSettings(EnumMap<ConsentType, ConsentValue> values, int source) {
        this.consentValues = values;
        this.source = source;
    }

    public ConsentSettings(int source) {
        this(new EnumMap<>(ConsentType.class), source);
    }

    public boolean isAllowed(ConsentType type) {
        // A missing entry or UNINITIALIZED counts as allowed; only an explicit DENIED refuses.
        return this.consentValues.get(type) != ConsentValue.DENIED;
    }

    /** Whether a value from source {@code proposed} may replace one from source {@code current}. */
    public static boolean canReplace(int proposed, int current) {
        // Equal sources also replace. For example, source 10 may replace a stored 100, but 100 may
        // not replace 10.
        return proposed <= current;
    }

    public static ConsentSettings parse(String encoded, int source) {
        EnumMap<ConsentType, ConsentValue> values = new EnumMap<>(ConsentType.class);
        for (int i = 0; i < encoded.length() && i < ConsentType.values().length; i++) {
            // The character's index in "-10" is used as the ordinal: '-' gives UNINITIALIZED, '1'
            // GRANTED and '0' DENIED. Any other character gives index -1, and the array lookup
            // then throws. Characters past the third type are ignored, and an empty string yields
            // an empty map.
            values.put(ConsentType.values()[i], ConsentValue.values()["-10".indexOf(encoded.charAt(i))]);
        }
        return new ConsentSettings(values, source);
    }

    @Override
    public String toString() {
        StringBuilder encoded = new StringBuilder();
        for (ConsentType type : ConsentType.values()) {
            ConsentValue value = this.consentValues.get(type);
            // Emits one character per type in enum order, with a missing value written as '-'. For
            // example, only AD_STORAGE granted encodes as "1--".
            encoded.append("-10".charAt(value == null ? 0 : value.ordinal()));
        }
        return encoded.toString();
    }
}
