package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;

import dagger.Provides;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope.AlachiqApplicationScope;

/**
 * The application's background job queue.
 */
@dagger.Module(includes = ContextModule.class)
public class JobManagerModule {

    @Provides @AlachiqApplicationScope
    public JobManager jobManager(Context context) {
        return new JobManager(new Configuration.Builder(context).build());
    }
}
