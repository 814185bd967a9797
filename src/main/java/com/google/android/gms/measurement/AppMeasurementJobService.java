/*
 * A JobService that hands each started job to the main thread as a kind-23 runnable and ends it
 * through finishJob, never asking for a reschedule.
 */
package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import app.dispatch.DispatchRunnable;
import s1.JobServiceCallbacks;

/** The app's upload job service. */
public class AppMeasurementJobService extends JobService implements JobServiceCallbacks {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(params, new d1.JobServiceHolder(this), 23, false));
        // Returning true keeps the job open after this method returns, until jobFinished is
        // called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void finishJob(JobParameters params) {
        this.jobFinished(params, false);
    }
}
