/*
 * Picks an upload mode: 2 when a JobScheduler is set and the service is enabled for the context,
 * else 1. It also schedules the upload job service with a minimum delay in milliseconds.
 */
package s1;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/** Schedules the upload job on the system JobScheduler. */
public class UploadJobScheduler extends Component {
    public JobScheduler jobScheduler;

    public UploadJobScheduler(MeasurementRuntime owner) {
        super(owner, true);
    }

    public int uploadMode() {
        return this.jobScheduler != null && MeasurementUtils.isServiceEnabled(((MeasurementRuntime) this.owner).context) ? 2 : 1;
    }

    public void scheduleUpload(long delay) {
        Context context = ((MeasurementRuntime) this.owner).context;
        // The job id is the package name's hash, so each call replaces any pending job with that
        // id.
        this.jobScheduler.schedule(new JobInfo.Builder(context.getPackageName().hashCode(), new ComponentName(context,
                "com.google.android.gms.measurement.AppMeasurementJobService")).setMinimumLatency(delay).build());
    }
}
