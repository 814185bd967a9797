package s1;

import android.app.job.JobParameters;

/** The job service's side of an upload job. */
public interface JobServiceCallbacks {
    /**
     * Implemented by the job service and passed the parameters of the job to finish.
     */
    void finishJob(JobParameters params);
}
