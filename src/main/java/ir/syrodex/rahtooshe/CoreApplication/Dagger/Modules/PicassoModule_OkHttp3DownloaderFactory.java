/*
 * Creates an OkHttp3Downloader on each get by fetching the OkHttpClient from its provider and
 * passing it to PicassoModule.okHttp3Downloader; a null result throws NullPointerException with
 * the message below.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_OkHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;

  /**
   * Asked once per get; the client this provider returns is the one the downloader sends image
   * requests through.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Null arguments are caught here only when assertions are enabled.
   */
  public PicassoModule_OkHttp3DownloaderFactory(PicassoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    return Preconditions.checkNotNull(
        module.okHttp3Downloader(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttp3Downloader> create(PicassoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_OkHttp3DownloaderFactory(module, okHttpClientProvider);
  }
}
