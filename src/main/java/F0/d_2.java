/*
 * Receives broadcasts and moves the work onto the runtime's worker: the triggers-available action
 * registers the next trigger, and any other broadcast schedules an upload.
 */
package F0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import s1.MeasurementRuntime;

/** The app's receiver: new trigger URIs are registered, new batches are uploaded. */
public class d_2 extends BroadcastReceiver {
    private final MeasurementRuntime runtime;

    public d_2(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is read on the receiving thread; a null action compares as false and so takes
        // the upload branch.
        boolean triggers = "com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(intent.getAction());
        this.runtime.worker.submit(() -> {
            if (triggers) {
                this.runtime.frontend.registerNextTrigger();
            } else {
                this.runtime.uploadScheduler.scheduleUpload(0L);
            }
        });
    }
}
