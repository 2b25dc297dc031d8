/*
 * Runs the job queue's framework scheduler service, handing it the JobManager that the app
 * component injects when the service starts.
 */
package ir.syrodex.rahtooshe.Service;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import javax.inject.Inject;

import ir.syrodex.rahtooshe.RahtooShe;

public class ApplicationJobService extends FrameworkJobSchedulerService {
    @Inject JobManager jobManager;

    @Override public void onCreate() {
        // Injection happens before super.onCreate(), so jobManager is already set when the base
        // service's own startup runs.
        RahtooShe.getComponent().inject(this);
        super.onCreate();
    }

    @NonNull @Override protected JobManager getJobManager() {
        return jobManager;
    }
}
