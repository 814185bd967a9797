/*
 * Marks a referrer-service binder interface and holds the descriptor that its proxies write as the
 * interface token.
 */
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

/** The Install Referrer service. */
public interface IInstallReferrerService extends IInterface {
    String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
}
