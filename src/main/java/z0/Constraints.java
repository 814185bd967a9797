package z0;

/** The constraints of a work spec. */
public record Constraints(boolean requiresCharging, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
        int requiredNetworkType) {
    /**
     * The tests schedule NONE and expect no tracking for it.
     */
    public static final Constraints NONE = new Constraints(false, false, false, 0);
}
