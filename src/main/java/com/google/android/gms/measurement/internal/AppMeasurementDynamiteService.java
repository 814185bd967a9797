package com.google.android.gms.measurement.internal;

import s1.MeasurementRuntime;

/** The entry point that holds the runtime. */
public class AppMeasurementDynamiteService {
    /**
     * The runtime this entry point serves, fixed at construction.
     */
    public final MeasurementRuntime runtime;

    public AppMeasurementDynamiteService(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
