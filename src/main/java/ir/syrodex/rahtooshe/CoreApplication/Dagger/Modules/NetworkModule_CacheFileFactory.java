/*
 * Resolves the OkHttp cache directory on each get: the Context from its provider goes to
 * NetworkModule.cacheFile, which names a folder under the app's cache directory; a null return
 * throws NullPointerException.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class NetworkModule_CacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_CacheFileFactory(NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // Like the module check above, this runs only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.cacheFile(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_CacheFileFactory(module, contextProvider);
  }
}
