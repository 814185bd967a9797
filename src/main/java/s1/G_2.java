package s1;

import android.os.RemoteException;

/** The measurement service, reached through its binder. */
public interface G_2 {
    void B(long screenId, Object screenName, Object screenClass, String packageName) throws RemoteException;
}
