package com.google.android.gms.internal.measurement;

import H0.q;

/** The key under which a work spec is tracked. */
public class N1_2 {
    public static Object e(q spec) {
        return spec.a;
    }
}
