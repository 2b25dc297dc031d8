package ir.syrodex.rahtooshe.Service;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import javax.inject.Inject;

public class ApplicationJobService extends FrameworkJobSchedulerService {
    /**
     * Left non-private so ApplicationJobService_MembersInjector can assign it directly. It is null
     * until that injection runs.
     */
    @Inject JobManager jobManager;

    @NonNull @Override protected JobManager getJobManager() {
        return jobManager;
    }
}
