// Stand-in for Google Play services' service broker (remote side): hands out the services it hosts.
package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.Parcel;
import java.util.Arrays;
import java.util.List;

public class ServiceBroker extends Binder {
    private final List<String> hosted;

    public ServiceBroker(String... hostedServices) {
        this.hosted = Arrays.asList(hostedServices);
    }

    /**
     * Every transaction code gets this answer, unlike the Play services broker, which dispatches
     * on the code.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
        String service = data.readString();
        if (!this.hosted.contains(service)) {
            reply.writeException(new SecurityException("Not allowed to bind to service " + service));
            return true;
        }
        Binder binder = new Binder();
        binder.attachInterface(null, service);
        reply.writeNoException();
        reply.writeStrongBinder(binder);
        return true;
    }
}
