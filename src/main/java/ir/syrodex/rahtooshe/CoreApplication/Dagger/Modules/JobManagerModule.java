/*
 * Builds a JobManager from a Configuration tied to the given Context, picking the system scheduler
 * by the device's API level before the configuration is built.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import android.content.Context;
import android.os.Build;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

import dagger.Provides;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope.AlachiqApplicationScope;
import ir.syrodex.rahtooshe.Service.ApplicationJobService;
import ir.syrodex.rahtooshe.Service.GcmJobService;

/**
 * The application's background job queue. Jobs it can't run now (e.g. offline) are handed to the
 * system scheduler, which wakes ApplicationJobService (API 21+) or GcmJobService (older).
 */
@dagger.Module(includes = ContextModule.class)
public class JobManagerModule {

    @Provides @AlachiqApplicationScope
    public JobManager jobManager(Context context) {
        Configuration.Builder builder = new Configuration.Builder(context);
        // LOLLIPOP is API 21, so a device on 21 or later takes the framework scheduler, while a
        // device on, say, API 19 falls to the else branch and the Gcm-based service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(context, ApplicationJobService.class), true);
        else
            builder.scheduler(GcmJobSchedulerService.createSchedulerFor(context, GcmJobService.class), true);
        // The scheduler is set on the builder before build(), so the resulting Configuration
        // carries it into the JobManager.
        return new JobManager(builder.build());
    }
}
