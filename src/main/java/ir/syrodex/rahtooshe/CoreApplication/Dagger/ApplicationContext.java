package ir.syrodex.rahtooshe.CoreApplication.Dagger;

import javax.inject.Qualifier;

/**
 * Qualifier for Dagger Context
 * This Qualifier can be used for things that need <strong>application</strong> context
 */
@Qualifier
public @interface ApplicationContext {
}
