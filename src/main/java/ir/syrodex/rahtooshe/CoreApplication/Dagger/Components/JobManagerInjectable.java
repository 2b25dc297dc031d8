/*
 * Declares one callback that takes an ActivityComponent, for implementers to inject from.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Components;

public interface JobManagerInjectable {
    void inject(ActivityComponent activityComponent);
}
