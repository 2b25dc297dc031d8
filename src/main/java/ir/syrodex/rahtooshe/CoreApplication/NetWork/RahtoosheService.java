package ir.syrodex.rahtooshe.CoreApplication.NetWork;

/**
 * Retrofit interface of the web service, built by NetworkServiceModule. Nothing in the app calls
 * a method of it, so it declares none.
 */
public interface RahtoosheService {
}
