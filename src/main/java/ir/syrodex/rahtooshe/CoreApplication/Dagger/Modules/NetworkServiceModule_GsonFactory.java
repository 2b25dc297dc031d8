/*
 * Hands out a Gson on each get by calling NetworkServiceModule.gson, which builds a new default
 * instance every call; a null result throws NullPointerException.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkServiceModule_GsonFactory implements Factory<Gson> {
  private final NetworkServiceModule module;

  /**
   * Needs only the module, since Gson has no dependencies here.
   */
  public NetworkServiceModule_GsonFactory(NetworkServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.gson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(NetworkServiceModule module) {
    return new NetworkServiceModule_GsonFactory(module);
  }
}
