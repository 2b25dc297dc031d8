/*
 * Event carrying a slideState of opened or closed, set once at construction and read via getState.
 */
package ir.syrodex.rahtooshe.CoreApplication.Events;

public class EventOpeningSlides {

    private slideState state;

    public EventOpeningSlides(slideState mState) {
        state = mState;
    }

    public slideState getState() {
        return state;
    }

    public enum slideState {
        opened, closed
    }
}
