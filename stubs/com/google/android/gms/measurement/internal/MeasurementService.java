// Stand-in for Google Play services' measurement service (remote side): keeps the screens it is sent.
package com.google.android.gms.measurement.internal;

import android.os.Binder;
import java.util.ArrayList;
import java.util.List;
import s1.G_2;

public class MeasurementService extends Binder implements G_2 {
    public final List<String> screens = new ArrayList<>();

    @Override
    public void B(long screenId, Object screenName, Object screenClass, String packageName) {
        this.screens.add(packageName + "/" + screenName + "/" + screenClass + "/" + screenId);
    }
}
