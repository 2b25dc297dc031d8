/*
 * Supplies the RxJava call adapter factory on each get by calling NetworkModule.rxAdapter, which
 * creates a new one per call; a null result throws NullPointerException with the message below.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class NetworkModule_RxAdapterFactory implements Factory<RxJavaCallAdapterFactory> {
  private final NetworkModule module;

  /**
   * No providers are needed, since the adapter takes no inputs.
   */
  public NetworkModule_RxAdapterFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {
    return Preconditions.checkNotNull(
        module.rxAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJavaCallAdapterFactory> create(NetworkModule module) {
    return new NetworkModule_RxAdapterFactory(module);
  }
}
