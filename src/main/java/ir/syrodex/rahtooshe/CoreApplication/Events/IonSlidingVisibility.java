/*
 * Callback interface reporting a single boolean state through onVisibility.
 */
package ir.syrodex.rahtooshe.CoreApplication.Events;

public interface IonSlidingVisibility {
    void onVisibility(boolean state);
}
