package com.google.android.gms.measurement.internal;

import s1.p0;

/** The entry point that holds the runtime. */
public class AppMeasurementDynamiteService {
    public final p0 c;

    public AppMeasurementDynamiteService(p0 runtime) {
        this.c = runtime;
    }
}
