/*
 * Event carrying one boolean state, set at construction and read through isState.
 */
package ir.syrodex.rahtooshe.CoreApplication.Events.Listeners;

public class ChangeHashiyeButtonVisibility {

    private boolean state;

    public ChangeHashiyeButtonVisibility(boolean mState) {
        state = mState;
    }

    public boolean isState() {
        return state;
    }
}
