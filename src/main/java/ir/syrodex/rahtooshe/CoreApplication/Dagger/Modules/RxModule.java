/*
 * Dagger module exposing the Bus from BusProvider.getInstance under the application scope.
 */
package ir.syrodex.rahtooshe.CoreApplication.Dagger.Modules;

import dagger.Provides;

import ir.syrodex.rahtooshe.CoreApplication.Dagger.Scope.AlachiqApplicationScope;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.RxBus.Bus;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.RxBus.BusProvider;

@dagger.Module
public class RxModule {

    /**
     * Delegates to BusProvider, so the graph and direct callers of BusProvider get whatever
     * instance it returns.
     */
    @Provides @AlachiqApplicationScope
    public Bus getBus() {
        return BusProvider.getInstance();
    }
}
