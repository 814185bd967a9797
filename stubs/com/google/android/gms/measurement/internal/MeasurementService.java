// Stand-in for Google Play services' measurement service (remote side): keeps the screens it is sent.
package com.google.android.gms.measurement.internal;

import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import s1.IMeasurementService;

public class MeasurementService extends Binder {
    public final List<String> screens = new ArrayList<>();

    /**
     * Handles every transaction code alike; the real service dispatches on the code.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(IMeasurementService.DESCRIPTOR);
        long screenId = data.readLong();
        Object screenName = data.readValue(null);
        Object screenClass = data.readValue(null);
        this.screens.add(data.readString() + "/" + screenName + "/" + screenClass + "/" + screenId);
        reply.writeNoException();
        return true;
    }
}
