/*
 * Builds Picasso on each get: the Context provider is asked first, then the downloader provider,
 * and both go to PicassoModule.picasso. A null result throws NullPointerException.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  /**
   * The downloader this returns decides which OkHttpClient, and so which cache and interceptor,
   * Picasso's image loads use.
   */
  private final Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  /**
   * When Java assertions are enabled, a null module or provider is rejected here at construction
   * rather than later at get.
   */
  public PicassoModule_PicassoFactory(PicassoModule module, Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert okHttp3DownloaderProvider != null;
    this.okHttp3DownloaderProvider = okHttp3DownloaderProvider;
  }

  @Override
  public Picasso get() {
    return Preconditions.checkNotNull(
        module.picasso(contextProvider.get(), okHttp3DownloaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(PicassoModule module, Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    return new PicassoModule_PicassoFactory(module, contextProvider, okHttp3DownloaderProvider);
  }
}
