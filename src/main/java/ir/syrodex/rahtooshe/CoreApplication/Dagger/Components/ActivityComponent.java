/*
 * Declares an activity-scoped injector for two activity classes; it depends on
 * WebServiceApplicationComponent and draws shared objects from that parent's provision methods.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Components;

import dagger.Component;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope.ActivitiesScope;
import ir.syrodex.rahtooshe.UI.ActivityShowBookContent;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityRegister;

@ActivitiesScope
@Component(dependencies = WebServiceApplicationComponent.class)
public interface ActivityComponent {
    void inject(ActivityRegister context);

    void inject(ActivityShowBookContent context);
}
