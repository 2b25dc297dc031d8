package ir.syrodex.rahtooshe.Service;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

import javax.inject.Inject;

public class GcmJobService extends GcmJobSchedulerService {
    /**
     * Non-private so GcmJobService_MembersInjector can assign it. It is null until injected.
     */
    @Inject JobManager jobManager;

    @NonNull @Override protected JobManager getJobManager() {
        return jobManager;
    }
}
