package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** The parameters the runtime is started with. */
public class InitParams {
    public final long n;
    public final Bundle q;

    public InitParams(long dynamiteVersion, Bundle dmaConsent) {
        this.n = dynamiteVersion;
        this.q = dmaConsent;
    }
}
