/*
 * Holds the Context passed in at construction and binds it for the graph, where the job queue, the
 * cache file and Picasso take it.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import android.content.Context;

import dagger.Provides;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope.AlachiqApplicationScope;

/**
 * Binds the application's Context.
 */
@dagger.Module
public class ContextModule {
    /**
     * Kept for as long as the module lives.
     */
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides @AlachiqApplicationScope
    public Context context(){return context;}
}
