/*
 * Dagger module that hands the Activity given at construction to the graph as a Context qualified
 * by the name activity_context.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import android.app.Activity;
import android.content.Context;

import dagger.Provides;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope.AlachiqApplicationScope;

import javax.inject.Named;

@dagger.Module
public class ActivityModule {
    private final Activity context;

    public ActivityModule(Activity context) {
        this.context = context;
    }

    /**
     * Returns the same Activity it was built with; the scope annotation lets a component of that
     * scope keep one binding.
     */
    @Provides @AlachiqApplicationScope @Named("activity_context")
    public Context context(){return context;}
}
