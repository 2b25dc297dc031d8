/*
 * Dagger members injector for ActivityShowBookContent: it holds providers for a RahtoosheService,
 * a JobManager and an event Bus, and injectMembers hands each provider to
 * BaseShowBookContent_MembersInjector's static helpers, so the field writes go through the base
 * class's injector rather than this class.
 */
package ir.syrodex.rahtooshe.UI;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.RxBus.Bus;
import ir.syrodex.rahtooshe.CoreApplication.NetWork.RahtoosheService;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseShowBookContent_MembersInjector;

import javax.inject.Provider;

public final class ActivityShowBookContent_MembersInjector implements MembersInjector<ActivityShowBookContent> {
  /**
   * Supplies the RahtoosheService that injectGithubService writes; the type, not the field name,
   * decides what is injected.
   */
  private final Provider<RahtoosheService> githubServiceProvider;
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Bus> eventBusProvider;

  /**
   * The asserts fire only when Java assertions are enabled; otherwise a null provider goes
   * unnoticed until a helper uses it.
   */
  public ActivityShowBookContent_MembersInjector(Provider<RahtoosheService> githubServiceProvider, Provider<JobManager> jobManagerProvider, Provider<Bus> eventBusProvider) {  
    assert githubServiceProvider != null;
    this.githubServiceProvider = githubServiceProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ActivityShowBookContent> create(Provider<RahtoosheService> githubServiceProvider, Provider<JobManager> jobManagerProvider, Provider<Bus> eventBusProvider) {  
      return new ActivityShowBookContent_MembersInjector(githubServiceProvider, jobManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ActivityShowBookContent instance) {
    // Thrown before any helper runs, so a null instance never gets a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider, not a value, and reads from it itself.
    BaseShowBookContent_MembersInjector.injectGithubService(instance, githubServiceProvider);
    BaseShowBookContent_MembersInjector.injectJobManager(instance, jobManagerProvider);
    BaseShowBookContent_MembersInjector.injectEventBus(instance, eventBusProvider);
  }

}
