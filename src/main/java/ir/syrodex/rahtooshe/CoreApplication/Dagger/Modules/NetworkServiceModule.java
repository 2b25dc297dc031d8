/*
 * Turns a base url, the shared OkHttpClient, a default Gson and the Rx adapter into a Retrofit,
 * and that Retrofit into a RahtoosheService proxy. The url must be given to the constructor before
 * the graph is built.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope.AlachiqApplicationScope;
import ir.syrodex.rahtooshe.CoreApplication.NetWork.RahtoosheService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit on the given base url and the RahtoosheService on top of it.
 */
@dagger.Module(includes = NetworkModule.class)
public class NetworkServiceModule {
    private final String baseUrl;

    public NetworkServiceModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides @AlachiqApplicationScope
    public Gson gson() {
        return new GsonBuilder().create();
    }

    @Provides @AlachiqApplicationScope
    public Retrofit retrofit(OkHttpClient okHttpClient, Gson gson, RxJavaCallAdapterFactory rxAdapter) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(rxAdapter)
                .build();
    }

    @Provides @AlachiqApplicationScope
    public RahtoosheService githubService(Retrofit retrofit) {
        // create returns a proxy whose interface methods become HTTP calls through the Retrofit
        // above.
        return retrofit.create(RahtoosheService.class);
    }
}
