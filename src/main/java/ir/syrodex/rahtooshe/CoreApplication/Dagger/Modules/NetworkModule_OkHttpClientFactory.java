/*
 * Builds the OkHttpClient on each get from two providers: the interceptor is fetched first, then
 * the cache, and both go to NetworkModule.okHttpClient. A null client throws NullPointerException
 * with the message below.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * When assertions are enabled, these checks reject a null module or provider here.
   */
  public NetworkModule_OkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the interceptor provider is asked before the
    // cache provider, and if either one throws, the module is never called.
    return Preconditions.checkNotNull(
        module.okHttpClient(loggingInterceptorProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider) {
    return new NetworkModule_OkHttpClientFactory(module, loggingInterceptorProvider, cacheProvider);
  }
}
