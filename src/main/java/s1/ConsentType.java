package s1;

/** A type of consent. */
public enum ConsentType {
    /**
     * Ordinal order is the character position in the stored consent string, so reordering or
     * inserting changes what stored strings mean.
     */
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
