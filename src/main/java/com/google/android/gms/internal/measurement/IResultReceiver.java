package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

/** Receives a result for the caller of the measurement API. */
public interface IResultReceiver {
    /**
     * May throw RemoteException when the receiver is in another process.
     */
    void send(Object result) throws RemoteException;
}
