package com.google.android.gms.internal.measurement;

import android.os.IBinder;

/** The proxy of the Install Referrer service. */
public class A_2 extends x_2 implements C_2 {
    public A_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
