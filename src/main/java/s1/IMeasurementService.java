package s1;

import android.os.RemoteException;

/** The measurement service, reached through its binder. */
public interface IMeasurementService {
    /**
     * The proxy is created with this descriptor, so it has to match the service's interface name.
     */
    String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    void setCurrentScreen(long screenId, Object screenName, Object screenClass, String packageName) throws RemoteException;
}
