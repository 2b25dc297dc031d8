/*
 * Supplies the Context on each get by calling ContextModule.context, with no caching here; a null
 * result throws a NullPointerException carrying the message below, so consumers never receive
 * null.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ContextFactory(ContextModule module) {
    // This check runs only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.context(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextModule module) {
    return new ContextModule_ContextFactory(module);
  }
}
