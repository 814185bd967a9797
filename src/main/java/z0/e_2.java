package z0;

/** The constraints of a work spec. */
public record e_2(boolean requiresCharging, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
        int requiredNetworkType) {
    public static final e_2 j = new e_2(false, false, false, 0);
}
