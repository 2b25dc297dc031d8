/*
 * Declares the javax.inject scope annotation put on the bindings in ActivityModule and RxModule.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope;

import javax.inject.Scope;

@Scope
public @interface AlachiqApplicationScope {
}
