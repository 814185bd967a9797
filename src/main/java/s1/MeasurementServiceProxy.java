/*
 * Binder proxy for the measurement service. setCurrentScreen writes the id, name, class and
 * package into a parcel in that order and sends it through BaseProxy as transaction 1, then
 * recycles the returned parcel. The write order must match what the service reads.
 */
package s1;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.BaseProxy;

/** The proxy of the measurement service. */
public class MeasurementServiceProxy extends BaseProxy implements IMeasurementService {
    public MeasurementServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    @Override
    public void setCurrentScreen(long screenId, Object screenName, Object screenClass, String packageName) throws RemoteException {
        Parcel data = this.obtainData();
        data.writeLong(screenId);
        data.writeValue(screenName);
        data.writeValue(screenClass);
        data.writeString(packageName);
        this.transact(data, 1).recycle();
    }
}
