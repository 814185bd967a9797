// Stand-in for the Play Store's Install Referrer service (remote side): answers a query from its request.
package com.google.android.finsky.externalreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.internal.measurement.IInstallReferrerService;
import com.google.android.gms.internal.measurement.ParcelCodec;

public class InstallReferrerService extends Binder {
    public Bundle lastRequest;

    /**
     * Answers every transaction code alike, unlike an AIDL service, which switches on the code.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(IInstallReferrerService.DESCRIPTOR);
        this.lastRequest = (Bundle) ParcelCodec.readParcelable(data, Bundle.CREATOR);
        Bundle response = new Bundle();
        response.putString("install_referrer", "utm_source=" + this.lastRequest.getString("package_name"));
        reply.writeNoException();
        ParcelCodec.writeParcelable(reply, response);
        return true;
    }
}
