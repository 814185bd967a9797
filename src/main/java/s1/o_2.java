package s1;

import android.os.Bundle;
import java.util.EnumMap;

/** DMA consent settings, stored as "source;values;dmaRegion;cps". */
public class o_2 {
    public final int a;
    public final String b;
    public final EnumMap<A0_2, y0> e;

    public o_2(EnumMap<A0_2, y0> values, int source, Boolean isDmaRegion, String cpsDisplay) {
        this.a = source;
        this.e = values;
        this.b = source + ";" + new B0_2(values, source) + ";" + isDmaRegion + ";" + cpsDisplay;
    }

    public o_2(Boolean adUserData, int source, Boolean isDmaRegion, String cpsDisplay) {
        this(values(y0.a(adUserData)), source, isDmaRegion, cpsDisplay);
    }

    public static o_2 b(String stored) {
        if (stored == null) {
            return new o_2((Boolean) null, 100, null, null);
        }
        String[] parts = stored.split(";", -1);
        int source = Integer.parseInt(parts[0]);
        return new o_2(B0_2.f(parts[1], source).a, source, "null".equals(parts[2]) ? null : Boolean.valueOf(parts[2]),
                "null".equals(parts[3]) ? null : parts[3]);
    }

    public static o_2 c(int source, Bundle bundle) {
        return new o_2(values(y0.a(bundle.getString("ad_user_data"))), source, null, null);
    }

    private static EnumMap<A0_2, y0> values(y0 adUserData) {
        EnumMap<A0_2, y0> values = new EnumMap<>(A0_2.class);
        values.put(A0_2.AD_USER_DATA, adUserData);
        return values;
    }

    @Override
    public String toString() {
        return this.b;
    }
}
