/*
 * Holds the consent settings in force. It starts with an empty source-100 settings object, so
 * neither deny method reports a denial until Frontend replaces the settings.
 */
package s1;

/** The consent in force. */
public class ConsentState {
    public final MeasurementRuntime runtime;
    public ConsentSettings settings = new ConsentSettings(100);

    public ConsentState(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public boolean deniesAdStorage() {
        return !this.settings.isAllowed(ConsentType.AD_STORAGE);
    }

    public boolean deniesAnalyticsStorage() {
        return !this.settings.isAllowed(ConsentType.ANALYTICS_STORAGE);
    }
}
