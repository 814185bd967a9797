package s1;

import android.os.Bundle;
import java.util.EnumMap;

/** DMA consent settings, stored as "source;values;dmaRegion;cps". */
public class DmaConsentSettings {
    public final int a;
    public final String b;
    public final EnumMap<ConsentType, ConsentValue> e;

    public DmaConsentSettings(EnumMap<ConsentType, ConsentValue> values, int source, Boolean isDmaRegion, String cpsDisplay) {
        this.a = source;
        this.e = values;
        this.b = source + ";" + new ConsentSettings(values, source) + ";" + isDmaRegion + ";" + cpsDisplay;
    }

    public DmaConsentSettings(Boolean adUserData, int source, Boolean isDmaRegion, String cpsDisplay) {
        this(values(ConsentValue.a(adUserData)), source, isDmaRegion, cpsDisplay);
    }

    public static DmaConsentSettings b(String stored) {
        if (stored == null) {
            return new DmaConsentSettings((Boolean) null, 100, null, null);
        }
        String[] parts = stored.split(";", -1);
        int source = Integer.parseInt(parts[0]);
        return new DmaConsentSettings(ConsentSettings.f(parts[1], source).a, source, "null".equals(parts[2]) ? null : Boolean.valueOf(parts[2]),
                "null".equals(parts[3]) ? null : parts[3]);
    }

    public static DmaConsentSettings c(int source, Bundle bundle) {
        return new DmaConsentSettings(values(ConsentValue.a(bundle.getString("ad_user_data"))), source, null, null);
    }

    private static EnumMap<ConsentType, ConsentValue> values(ConsentValue adUserData) {
        EnumMap<ConsentType, ConsentValue> values = new EnumMap<>(ConsentType.class);
        values.put(ConsentType.AD_USER_DATA, adUserData);
        return values;
    }

    @Override
    public String toString() {
        return this.b;
    }
}
