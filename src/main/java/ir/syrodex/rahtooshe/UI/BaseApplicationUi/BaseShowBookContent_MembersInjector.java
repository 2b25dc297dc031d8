/*
 * Fills the three @Inject fields of a BaseShowBookContent from Dagger Providers. create and the
 * constructor store one Provider per field. injectMembers then calls get() on each one and writes
 * the results into the instance in the order service, job manager, event bus. The static inject
 * helpers set a single field from a Provider passed in, without using the stored ones.
 */
package ir.syrodex.rahtooshe.UI.BaseApplicationUi;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.RxBus.Bus;
import ir.syrodex.rahtooshe.CoreApplication.NetWork.RahtoosheService;

import javax.inject.Provider;

public final class BaseShowBookContent_MembersInjector implements MembersInjector<BaseShowBookContent> {
  private final Provider<RahtoosheService> githubServiceProvider;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Bus> eventBusProvider;

  public BaseShowBookContent_MembersInjector(Provider<RahtoosheService> githubServiceProvider, Provider<JobManager> jobManagerProvider, Provider<Bus> eventBusProvider) {
    // assert only checks when assertions are enabled. Otherwise a null Provider is stored here and
    // fails later, at get() in injectMembers.
    assert githubServiceProvider != null;
    this.githubServiceProvider = githubServiceProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BaseShowBookContent> create(Provider<RahtoosheService> githubServiceProvider, Provider<JobManager> jobManagerProvider, Provider<Bus> eventBusProvider) {
      return new BaseShowBookContent_MembersInjector(githubServiceProvider, jobManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BaseShowBookContent instance) {
    // Rejects a null target up front with an explicit message, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two activities share one object depends on
    // the Provider's scope, not on this class.
    instance.githubService = githubServiceProvider.get();
    instance.jobManager = jobManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * There is no null check here, so a null instance throws NullPointerException at the field
   * write.
   */
  public static void injectGithubService(BaseShowBookContent instance, Provider<RahtoosheService> githubServiceProvider) {
    instance.githubService = githubServiceProvider.get();
  }

  public static void injectJobManager(BaseShowBookContent instance, Provider<JobManager> jobManagerProvider) {
    instance.jobManager = jobManagerProvider.get();
  }

  public static void injectEventBus(BaseShowBookContent instance, Provider<Bus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
