package s1;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/** Schedules the upload job on the system JobScheduler. */
public class V0_2 extends f1_2 {
    public JobScheduler c;

    public V0_2(p0 owner) {
        super(owner, true);
    }

    public int r() {
        return this.c != null && N1_2.F(((p0) this.a_3).a) ? 2 : 1;
    }

    public void q(long delay) {
        Context context = ((p0) this.a_3).a;
        this.c.schedule(new JobInfo.Builder(context.getPackageName().hashCode(), new ComponentName(context,
                "com.google.android.gms.measurement.AppMeasurementJobService")).setMinimumLatency(delay).build());
    }
}
