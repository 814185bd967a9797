package com.google.android.gms.internal.measurement;

import android.os.IBinder;

/** The proxy of the Install Referrer service. */
public class InstallReferrerProxy extends BaseProxy implements IInstallReferrerService {
    public InstallReferrerProxy(IBinder remote) {
        // Every call through this proxy writes the Install Referrer descriptor as its token.
        super(remote, DESCRIPTOR);
    }
}
