/*
 * Builds a Retrofit on each get by fetching the client, the Gson and the Rx adapter from three
 * providers and passing them to NetworkServiceModule.retrofit. Nothing is cached here, and a null
 * result throws NullPointerException.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class NetworkServiceModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RxJavaCallAdapterFactory> rxAdapterProvider;

  /**
   * The asserts run only with Java assertions enabled; without them a null provider gets past this
   * point and fails later, at get.
   */
  public NetworkServiceModule_RetrofitFactory(NetworkServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<RxJavaCallAdapterFactory> rxAdapterProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert rxAdapterProvider != null;
    this.rxAdapterProvider = rxAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are fetched left to right, client first, so if the client provider throws, neither
    // the Gson nor the adapter is requested and no Retrofit is built.
    return Preconditions.checkNotNull(
        module.retrofit(okHttpClientProvider.get(), gsonProvider.get(), rxAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<RxJavaCallAdapterFactory> rxAdapterProvider) {
    return new NetworkServiceModule_RetrofitFactory(module, okHttpClientProvider, gsonProvider, rxAdapterProvider);
  }
}
