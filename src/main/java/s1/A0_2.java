package s1;

/** A type of consent. */
public enum A0_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
