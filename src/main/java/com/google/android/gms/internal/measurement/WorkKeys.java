package com.google.android.gms.internal.measurement;

import H0.WorkSpec;

/** The key under which a work spec is tracked. */
public class WorkKeys {
    public static Object keyOf(WorkSpec spec) {
        // The key is the spec's id, so specs with equal ids share one key.
        return spec.id;
    }
}
