/*
 * Declares a custom javax.inject scope annotation for Dagger bindings and components.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope;

import javax.inject.Scope;

@Scope
public @interface ActivitiesScope {
}
