/*
 * Asks a remote broker for a named service's binder and keeps it; a remote failure clears the
 * binder and records why.
 */
package c1;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.BaseProxy;

/** A Play-services API client: gets its service from the service broker. */
public class ApiClient {
    public IBinder serviceBinder;
    public String disconnectReason;
    private final BaseProxy broker;
    private final String service;
    private final boolean signIn;
    private final Object scopes;

    public ApiClient(IBinder broker, String service, boolean requiresSignIn, Object scopes) {
        this.broker = new BaseProxy(broker, "com.google.android.gms.common.internal.IGmsServiceBroker");
        this.service = service;
        this.signIn = requiresSignIn;
        this.scopes = scopes;
    }

    public boolean requiresSignIn() {
        return this.signIn;
    }

    public Object getScopes() {
        return this.scopes;
    }

    public void getRemoteService(e1.Account account, Object scopes) {
        Parcel data = this.broker.obtainData();
        data.writeString(this.service);
        // A missing account is written as a null string, and scopes go as their string form, so
        // null scopes become the text "null".
        data.writeString(account == null ? null : account.name);
        data.writeString(String.valueOf(scopes));
        try {
            Parcel reply = this.broker.transact(data, 46);
            // The reply is recycled here because BaseProxy.transact leaves it to the caller; the
            // request parcel was already recycled there.
            this.serviceBinder = reply.readStrongBinder();
            reply.recycle();
        } catch (RemoteException e) {
            // Exceptions the remote side wrote into the reply surface as runtime exceptions and
            // are not caught here.
            this.disconnect("Remote exception from the service broker");
        }
    }

    public void disconnect(String reason) {
        this.serviceBinder = null;
        this.disconnectReason = reason;
    }
}
