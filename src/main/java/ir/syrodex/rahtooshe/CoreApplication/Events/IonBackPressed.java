/*
 * Callback interface with a single no-argument onBackAction method for implementers.
 */
package ir.syrodex.rahtooshe.CoreApplication.Events;

public interface IonBackPressed {
    void onBackAction();
}
