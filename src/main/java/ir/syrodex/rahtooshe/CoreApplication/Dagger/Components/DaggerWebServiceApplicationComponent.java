/*
 * Builds and holds the application-wide object graph behind WebServiceApplicationComponent. The
 * Builder collects module instances, build() checks the two required ones and fills in defaults,
 * and initialize chains module factories into providers in dependency order. Every provider is
 * wrapped in DoubleCheck, so each object is made on its first request and the same instance is
 * returned afterwards for as long as this component exists. The public getters and the two inject
 * methods only read from those providers.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Components;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.ActivityModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.ContextModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.ContextModule_ContextFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.JobManagerModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.JobManagerModule_JobManagerFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkModule_CacheFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkModule_CacheFileFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkModule_LoggingInterceptorFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkModule_OkHttpClientFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkModule_RxAdapterFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkServiceModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkServiceModule_GithubServiceFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkServiceModule_GsonFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.NetworkServiceModule_RetrofitFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.PicassoModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.PicassoModule_OkHttp3DownloaderFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.PicassoModule_PicassoFactory;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.RxModule;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules.RxModule_GetBusFactory;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.RxBus.Bus;
import ir.syrodex.rahtooshe.CoreApplication.NetWork.RahtoosheService;
import ir.syrodex.rahtooshe.Service.ApplicationJobService;
import ir.syrodex.rahtooshe.Service.ApplicationJobService_MembersInjector;
import ir.syrodex.rahtooshe.Service.GcmJobService;
import ir.syrodex.rahtooshe.Service.GcmJobService_MembersInjector;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class DaggerWebServiceApplicationComponent implements WebServiceApplicationComponent {
  /**
   * Each provider field is assigned once in initialize and then read by a getter, an injector, or
   * a later provider that takes it as a dependency.
   */
  private Provider<Context> contextProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<File> cacheFileProvider;

  private Provider<Cache> cacheProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Gson> gsonProvider;

  private Provider<RxJavaCallAdapterFactory> rxAdapterProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Backs getRahtoosheService.
   */
  private Provider<RahtoosheService> githubServiceProvider;

  private Provider<JobManager> jobManagerProvider;

  private Provider<Bus> getBusProvider;

  private MembersInjector<ApplicationJobService> applicationJobServiceMembersInjector;

  private MembersInjector<GcmJobService> gcmJobServiceMembersInjector;

  private DaggerWebServiceApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields it depends on as arguments, so those
   * fields must already be assigned, and moving cacheFileProvider above contextProvider, for
   * example, would pass null into its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
  
    // The context feeds the cache file, Picasso and the JobManager, so it is created first.
    this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(builder.contextModule));
  
    this.loggingInterceptorProvider = DoubleCheck.provider(NetworkModule_LoggingInterceptorFactory.create(builder.networkModule));
  
    // The cache file depends on the context and the cache depends on that file; neither is built
    // until something first asks for it.
    this.cacheFileProvider = DoubleCheck.provider(NetworkModule_CacheFileFactory.create(builder.networkModule, contextProvider));
  
    this.cacheProvider = DoubleCheck.provider(NetworkModule_CacheFactory.create(builder.networkModule, cacheFileProvider));
  
    // A single client is built from the logging interceptor and the cache, and the same instance
    // is later handed to both Picasso's downloader and Retrofit.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_OkHttpClientFactory.create(
                builder.networkModule, loggingInterceptorProvider, cacheProvider));
  
    this.okHttp3DownloaderProvider = DoubleCheck.provider(PicassoModule_OkHttp3DownloaderFactory.create(builder.picassoModule, okHttpClientProvider));
  
    this.picassoProvider = DoubleCheck.provider(PicassoModule_PicassoFactory.create(builder.picassoModule, contextProvider, okHttp3DownloaderProvider));
  
    this.gsonProvider = DoubleCheck.provider(NetworkServiceModule_GsonFactory.create(builder.networkServiceModule));
  
    this.rxAdapterProvider = DoubleCheck.provider(NetworkModule_RxAdapterFactory.create(builder.networkModule));
  
    // Retrofit combines that client with Gson and the Rx call adapter; the adapter comes from
    // networkModule, while Gson and Retrofit come from networkServiceModule.
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkServiceModule_RetrofitFactory.create(
                builder.networkServiceModule, okHttpClientProvider, gsonProvider, rxAdapterProvider));
  
    // The service takes only the Retrofit provider, so it is created once from the single Retrofit
    // instance.
    this.githubServiceProvider =
        DoubleCheck.provider(
            NetworkServiceModule_GithubServiceFactory.create(
                builder.networkServiceModule, retrofitProvider));
  
    this.jobManagerProvider = DoubleCheck.provider(JobManagerModule_JobManagerFactory.create(builder.jobManagerModule, contextProvider));
  
    this.getBusProvider = DoubleCheck.provider(RxModule_GetBusFactory.create(builder.rxModule));
  
    // Both job service injectors read the same jobManagerProvider, so each service receives the
    // same JobManager that getJobManager returns.
    this.applicationJobServiceMembersInjector = ApplicationJobService_MembersInjector.create(jobManagerProvider);
  
    this.gcmJobServiceMembersInjector = GcmJobService_MembersInjector.create(jobManagerProvider);
  }

  /**
   * Each getter calls get() on a DoubleCheck provider; for Picasso, the first call may build
   * context, cache file, cache, client and downloader in turn, and later calls return the stored
   * instance.
   */
  @Override
  public Picasso getPicasso() {  return picassoProvider.get();  }

  @Override
  public RahtoosheService getRahtoosheService() {  return githubServiceProvider.get();  }

  @Override
  public JobManager getJobManager() {  return jobManagerProvider.get();  }

  @Override
  public Bus getBus() {  return getBusProvider.get();  }

  @Override
  public void inject(ApplicationJobService service) {
    applicationJobServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(GcmJobService service) {
    gcmJobServiceMembersInjector.injectMembers(service);
  }

  /**
   * Holds module instances until build(); the setters can be called in any order and return the
   * builder for chaining.
   */
  public static final class Builder {
    private NetworkServiceModule networkServiceModule;
  
    private NetworkModule networkModule;
  
    private ContextModule contextModule;
  
    private PicassoModule picassoModule;
  
    private JobManagerModule jobManagerModule;
  
    private RxModule rxModule;
  
    private Builder() {}
  
    /**
     * Only contextModule and networkServiceModule are mandatory, and the other four modules fall
     * back to instances made with their no-argument constructors; since contextModule is checked
     * first, a builder missing both reports ContextModule.
     */
    public WebServiceApplicationComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      if (networkServiceModule == null) {
        throw new IllegalStateException(NetworkServiceModule.class.getCanonicalName() + " must be set");
      }
      if (jobManagerModule == null) {
        this.jobManagerModule = new JobManagerModule();
      }
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      return new DaggerWebServiceApplicationComponent(this);
    }
  
    /**
     * @deprecated ActivityModule is declared but not used by this component; the given instance is ignored.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Null still throws NullPointerException here.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder networkServiceModule(NetworkServiceModule networkServiceModule) {
      // Each setter rejects null with NullPointerException and overwrites any value set earlier.
      this.networkServiceModule = Preconditions.checkNotNull(networkServiceModule);
      return this;
    }
  
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  
    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }
  
    public Builder jobManagerModule(JobManagerModule jobManagerModule) {
      this.jobManagerModule = Preconditions.checkNotNull(jobManagerModule);
      return this;
    }
  
    public Builder rxModule(RxModule rxModule) {
      this.rxModule = Preconditions.checkNotNull(rxModule);
      return this;
    }
  }
}
