package s1;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/** Schedules the upload job on the system JobScheduler. */
public class UploadJobScheduler extends Component {
    public JobScheduler c;

    public UploadJobScheduler(MeasurementRuntime owner) {
        super(owner, true);
    }

    public int r() {
        return this.c != null && MeasurementUtils.F(((MeasurementRuntime) this.owner).a) ? 2 : 1;
    }

    public void q(long delay) {
        Context context = ((MeasurementRuntime) this.owner).a;
        this.c.schedule(new JobInfo.Builder(context.getPackageName().hashCode(), new ComponentName(context,
                "com.google.android.gms.measurement.AppMeasurementJobService")).setMinimumLatency(delay).build());
    }
}
