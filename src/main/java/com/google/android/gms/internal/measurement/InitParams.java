/*
 * Holds two start-up values in final fields, a long version number and a Bundle, both set only by
 * the constructor.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** The parameters the runtime is started with. */
public class InitParams {
    public final long dynamiteVersion;
    public final Bundle dmaConsent;

    public InitParams(long dynamiteVersion, Bundle dmaConsent) {
        this.dynamiteVersion = dynamiteVersion;
        this.dmaConsent = dmaConsent;
    }
}
