/*
 * Makes a JobManager on each get by fetching a Context from its provider and passing it to
 * JobManagerModule.jobManager; no instance is kept here, and a null from the module throws
 * NullPointerException.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobManagerModule_JobManagerFactory implements Factory<JobManager> {
  private final JobManagerModule module;

  /**
   * Asked again on every get, so the Context comes from whatever binding backs this provider.
   */
  private final Provider<Context> contextProvider;

  public JobManagerModule_JobManagerFactory(JobManagerModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobManager get() {
    return Preconditions.checkNotNull(
        module.jobManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobManager> create(JobManagerModule module, Provider<Context> contextProvider) {
    return new JobManagerModule_JobManagerFactory(module, contextProvider);
  }
}
