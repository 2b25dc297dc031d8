package ir.syrodex.rahtooshe.CoreApplication.Libraries.RxBus;

/**
 * Holds the one Bus of the process.
 */
public final class BusProvider {
    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
