/*
 * Dagger members injector that sets ApplicationJobService's jobManager field from a JobManager
 * provider; create builds an injector, and injectJobManager does the same write without an
 * injector instance.
 */
package ir.syrodex.rahtooshe.Service;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationJobService_MembersInjector implements MembersInjector<ApplicationJobService> {
  private final Provider<JobManager> jobManagerProvider;

  public ApplicationJobService_MembersInjector(Provider<JobManager> jobManagerProvider) {  
    // Runs only with Java assertions enabled; otherwise a null provider fails later, at get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<ApplicationJobService> create(Provider<JobManager> jobManagerProvider) {  
      return new ApplicationJobService_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(ApplicationJobService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so its scope decides whether services share one
    // JobManager.
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectJobManager(ApplicationJobService instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }
}
