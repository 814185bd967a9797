package com.google.android.gms.internal.measurement;

import H0.WorkSpec;

/** The key under which a work spec is tracked. */
public class WorkKeys {
    public static Object e(WorkSpec spec) {
        return spec.a;
    }
}
