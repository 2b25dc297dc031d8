/*
 * Implements ActivityComponent by forwarding to a parent WebServiceApplicationComponent that the
 * Builder must receive before build(). The constructor runs initialize, which wraps three of the
 * parent's getters in small Provider adapters and hands them to the ActivityShowBookContent
 * members injector. Nothing is cached here, so how long the service, JobManager and Bus live is
 * decided by the parent.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Components;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.RxBus.Bus;
import ir.syrodex.rahtooshe.CoreApplication.NetWork.RahtoosheService;
import ir.syrodex.rahtooshe.UI.ActivityShowBookContent;
import ir.syrodex.rahtooshe.UI.ActivityShowBookContent_MembersInjector;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityRegister;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * These adapters keep only the parent reference, and each get() calls the parent again.
   */
  private Provider<RahtoosheService> getRahtoosheServiceProvider;

  private Provider<JobManager> getJobManagerProvider;

  private Provider<Bus> getBusProvider;

  private MembersInjector<ActivityShowBookContent> activityShowBookContentMembersInjector;

  /**
   * Reached only through Builder.build, which passes itself after checking that the parent was
   * set.
   */
  private DaggerActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The providers are assigned before the injector because create takes them as arguments, which
   * are positional: service, job manager, then bus.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
  
    this.getRahtoosheServiceProvider = new RahtoosheServiceProvider(builder.webServiceApplicationComponent);
  
    this.getJobManagerProvider = new JobManagerProvider(builder.webServiceApplicationComponent);
  
    this.getBusProvider = new BusProvider(builder.webServiceApplicationComponent);
  
    this.activityShowBookContentMembersInjector =
        ActivityShowBookContent_MembersInjector.create(
            getRahtoosheServiceProvider, getJobManagerProvider, getBusProvider);
  }

  @Override
  public void inject(ActivityRegister context) {
    // The no-op injector leaves the activity untouched, so this call sets none of its fields.
    MembersInjectors.<ActivityRegister>noOp().injectMembers(context);
  }

  @Override
  public void inject(ActivityShowBookContent context) {
    activityShowBookContentMembersInjector.injectMembers(context);
  }

  public static final class Builder {
    private WebServiceApplicationComponent webServiceApplicationComponent;
  
    private Builder() {}
  
    public ActivityComponent build() {
      // Without the parent none of the providers could resolve, so build fails at once with an
      // IllegalStateException naming the missing type.
      if (webServiceApplicationComponent == null) {
        throw new IllegalStateException(WebServiceApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  
    public Builder webServiceApplicationComponent(WebServiceApplicationComponent webServiceApplicationComponent) {
      // Null is rejected with a NullPointerException instead of being stored, and a second call
      // replaces the earlier parent.
      this.webServiceApplicationComponent = Preconditions.checkNotNull(webServiceApplicationComponent);
      return this;
    }
  }

  private static class RahtoosheServiceProvider implements Provider<RahtoosheService> {
    private final WebServiceApplicationComponent webServiceApplicationComponent;
  
    RahtoosheServiceProvider(WebServiceApplicationComponent webServiceApplicationComponent) {
      this.webServiceApplicationComponent = webServiceApplicationComponent;
    }
  
    /**
     * If the parent returns null, this throws a NullPointerException with the message below rather
     * than handing null to the injector.
     */
    @Override
    public RahtoosheService get() {
      return Preconditions.checkNotNull(webServiceApplicationComponent.getRahtoosheService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as RahtoosheServiceProvider, for getJobManager.
   */
  private static class JobManagerProvider implements Provider<JobManager> {
    private final WebServiceApplicationComponent webServiceApplicationComponent;
  
    JobManagerProvider(WebServiceApplicationComponent webServiceApplicationComponent) {
      this.webServiceApplicationComponent = webServiceApplicationComponent;
    }
  
    @Override
    public JobManager get() {
      return Preconditions.checkNotNull(webServiceApplicationComponent.getJobManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for getBus.
   */
  private static class BusProvider implements Provider<Bus> {
    private final WebServiceApplicationComponent webServiceApplicationComponent;
  
    BusProvider(WebServiceApplicationComponent webServiceApplicationComponent) {
      this.webServiceApplicationComponent = webServiceApplicationComponent;
    }
  
    @Override
    public Bus get() {
      return Preconditions.checkNotNull(webServiceApplicationComponent.getBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
