/*
 * Chains the OkHttp pieces: the Context gives the cache directory, that File backs the Cache, and
 * the client takes the logging interceptor plus the cache. The Rx call adapter is provided
 * separately for Retrofit.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import android.content.Context;

import dagger.Provides;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope.AlachiqApplicationScope;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import timber.log.Timber;

/**
 * The one OkHttpClient of the app (logged through Timber, with a 10 MB disk cache in the cache
 * directory). It follows the JVM/system proxy settings like any OkHttpClient.
 */
@dagger.Module(includes = ContextModule.class)
public class NetworkModule {

    @Provides @AlachiqApplicationScope
    public HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Each log line from OkHttp goes to Timber at info level, so it appears only where
                // a Timber tree is planted.
                Timber.i(message);
            }
        });
        // BASIC logs only the request and response lines, without headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Provides @AlachiqApplicationScope
    public File cacheFile(Context context) {
        // The folder sits inside the app's cache directory, which Android may clear when storage
        // runs low.
        return new File(context.getCacheDir(), "okhttp_cache");
    }

    @Provides @AlachiqApplicationScope
    public Cache cache(File cacheFile) {
        // 10 * 1000 * 1000 is 10,000,000 bytes, a little below 10 MiB (10,485,760 bytes).
        return new Cache(cacheFile, 10 * 1000 * 1000);
    }

    @Provides @AlachiqApplicationScope
    public OkHttpClient okHttpClient(HttpLoggingInterceptor loggingInterceptor, Cache cache) {
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build();
    }

    @Provides @AlachiqApplicationScope
    public RxJavaCallAdapterFactory rxAdapter() {
        return RxJavaCallAdapterFactory.create();
    }
}
