/*
 * Dagger members injector that sets GcmJobService's jobManager field from a provider; create
 * builds one, and injectJobManager does the same write statically.
 */
package ir.syrodex.rahtooshe.Service;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmJobService_MembersInjector implements MembersInjector<GcmJobService> {
  private final Provider<JobManager> jobManagerProvider;

  public GcmJobService_MembersInjector(Provider<JobManager> jobManagerProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails at get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<GcmJobService> create(Provider<JobManager> jobManagerProvider) {  
      return new GcmJobService_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(GcmJobService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
  }

  /**
   * Skips the null check that injectMembers makes, so a null instance fails at the field write.
   */
  public static void injectJobManager(GcmJobService instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
