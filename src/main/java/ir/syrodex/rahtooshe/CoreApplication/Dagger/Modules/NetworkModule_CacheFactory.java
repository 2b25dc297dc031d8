/*
 * Produces an OkHttp Cache on each get: it asks the File provider for the cache directory, then
 * NetworkModule.cache turns that into a size-limited Cache; a null result throws
 * NullPointerException with the message below.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  /**
   * Queried on every get, so each call resolves the cache file again.
   */
  private final Provider<File> cacheFileProvider;

  public NetworkModule_CacheFactory(NetworkModule module, Provider<File> cacheFileProvider) {
    assert module != null;
    this.module = module;
    assert cacheFileProvider != null;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        module.cache(cacheFileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(NetworkModule module, Provider<File> cacheFileProvider) {
    return new NetworkModule_CacheFactory(module, cacheFileProvider);
  }
}
