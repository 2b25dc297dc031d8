/*
 * Wraps the shared OkHttpClient in an OkHttp3Downloader and builds Picasso on it, so image loads
 * go through the same logging interceptor and disk cache as the other requests.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope.AlachiqApplicationScope;

import okhttp3.OkHttpClient;

/**
 * Picasso loading through the shared OkHttpClient.
 */
@dagger.Module(includes = NetworkModule.class)
public class PicassoModule {

    @Provides @AlachiqApplicationScope
    public OkHttp3Downloader okHttp3Downloader(OkHttpClient okHttpClient) {
        return new OkHttp3Downloader(okHttpClient);
    }

    @Provides @AlachiqApplicationScope
    public Picasso picasso(Context context, OkHttp3Downloader okHttp3Downloader) {
        // Setting the downloader makes Picasso fetch through the client above rather than through
        // a default downloader of its own.
        return new Picasso.Builder(context)
                .downloader(okHttp3Downloader)
                .build();
    }
}
