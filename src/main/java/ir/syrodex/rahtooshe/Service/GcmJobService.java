/*
 * Runs the job queue's GCM-backed scheduler service, handing it the JobManager that the app
 * component injects when the service starts.
 */
package ir.syrodex.rahtooshe.Service;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

import javax.inject.Inject;

import ir.syrodex.rahtooshe.RahtooShe;

public class GcmJobService extends GcmJobSchedulerService {
    @Inject JobManager jobManager;

    @Override public void onCreate() {
        // Injection happens before super.onCreate(), so jobManager is already set when the base
        // service's startup runs.
        RahtooShe.getComponent().inject(this);
        super.onCreate();
    }

    @NonNull @Override protected JobManager getJobManager() {
        return jobManager;
    }
}
