/*
 * Dagger factory whose get calls RxModule.getBus on every invocation and rejects a null result.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.syrodex.rahtooshe.CoreApplication.Libraries.RxBus.Bus;

public final class RxModule_GetBusFactory implements Factory<Bus> {
  private final RxModule module;

  public RxModule_GetBusFactory(RxModule module) {
    // This assert runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    // checkNotNull throws a NullPointerException with this message when getBus returns null.
    return Preconditions.checkNotNull(
        module.getBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(RxModule module) {
    return new RxModule_GetBusFactory(module);
  }
}
