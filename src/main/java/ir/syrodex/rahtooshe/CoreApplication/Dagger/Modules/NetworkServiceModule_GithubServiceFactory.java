/*
 * Dagger factory that builds a RahtoosheService on each get call by taking a Retrofit from its
 * provider and passing it to the module's githubService method.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.syrodex.rahtooshe.CoreApplication.NetWork.RahtoosheService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkServiceModule_GithubServiceFactory implements Factory<RahtoosheService> {
  private final NetworkServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceModule_GithubServiceFactory(
      NetworkServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when assertions are enabled in the runtime.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RahtoosheService get() {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message, so the caller never gets null.
    return Preconditions.checkNotNull(
        module.githubService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; it adds no caching, so scoping is left to
   * whatever wraps the factory.
   */
  public static Factory<RahtoosheService> create(
      NetworkServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceModule_GithubServiceFactory(module, retrofitProvider);
  }
}
