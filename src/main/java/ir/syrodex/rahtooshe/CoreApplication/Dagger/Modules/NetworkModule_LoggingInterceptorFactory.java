/*
 * Returns a logging interceptor from NetworkModule on every get; the module builds a fresh one per
 * call and nothing is stored here. A null return throws NullPointerException.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  /**
   * Takes no providers because the interceptor needs no inputs.
   */
  public NetworkModule_LoggingInterceptorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.loggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {
    return new NetworkModule_LoggingInterceptorFactory(module);
  }
}
