/*
 * Carries DMA consent, which here holds only AD_USER_DATA, with a source, a DMA-region flag and a
 * CPS display string. All four are joined into a semicolon string at construction, and parse
 * rebuilds them from that string. The null fields are written as the text "null", and parse turns
 * that text back into null, so a value survives the round trip.
 */
package s1;

import android.os.Bundle;
import java.util.EnumMap;

/** DMA consent settings, stored as "source;values;dmaRegion;cps". */
public class DmaConsentSettings {
    public final int source;
    public final String encoded;
    public final EnumMap<ConsentType, ConsentValue> consentValues;

    public DmaConsentSettings(EnumMap<ConsentType, ConsentValue> values, int source, Boolean isDmaRegion, String cpsDisplay) {
        this.source = source;
        this.consentValues = values;
        // Example: source 100, AD_USER_DATA granted, region true and no CPS value encode as
        // "100;--1;true;null".
        this.encoded = source + ";" + new ConsentSettings(values, source) + ";" + isDmaRegion + ";" + cpsDisplay;
    }

    public DmaConsentSettings(Boolean adUserData, int source, Boolean isDmaRegion, String cpsDisplay) {
        this(values(ConsentValue.of(adUserData)), source, isDmaRegion, cpsDisplay);
    }

    public static DmaConsentSettings parse(String stored) {
        if (stored == null) {
            // The cast picks the Boolean constructor, so a missing stored value gives source 100
            // with AD_USER_DATA UNINITIALIZED.
            return new DmaConsentSettings((Boolean) null, 100, null, null);
        }
        // The limit -1 keeps trailing empty fields. Fewer than four parts, or a non-numeric
        // source, makes this method throw.
        String[] parts = stored.split(";", -1);
        int source = Integer.parseInt(parts[0]);
        return new DmaConsentSettings(ConsentSettings.parse(parts[1], source).consentValues, source, "null".equals(parts[2]) ? null : Boolean.valueOf(parts[2]),
                "null".equals(parts[3]) ? null : parts[3]);
    }

    public static DmaConsentSettings fromBundle(int source, Bundle bundle) {
        return new DmaConsentSettings(values(ConsentValue.of(bundle.getString("ad_user_data"))), source, null, null);
    }

    /**
     * Only AD_USER_DATA is filled, so the other two types encode as '-'.
     */
    private static EnumMap<ConsentType, ConsentValue> values(ConsentValue adUserData) {
        EnumMap<ConsentType, ConsentValue> values = new EnumMap<>(ConsentType.class);
        values.put(ConsentType.AD_USER_DATA, adUserData);
        return values;
    }

    @Override
    public String toString() {
        return this.encoded;
    }
}
