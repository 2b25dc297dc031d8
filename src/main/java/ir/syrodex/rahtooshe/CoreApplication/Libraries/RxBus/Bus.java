package ir.syrodex.rahtooshe.CoreApplication.Libraries.RxBus;

/**
 * The application's event bus, handed out by BusProvider and injected by Dagger. No member of it
 * is called anywhere in the app.
 */
public class Bus {
}
