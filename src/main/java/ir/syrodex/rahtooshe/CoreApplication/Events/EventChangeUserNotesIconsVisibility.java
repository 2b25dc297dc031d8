/*
 * Event built in one of two ways: with a selectedButtons value (close, save or delete), or with a
 * show flag.
 */
package ir.syrodex.rahtooshe.CoreApplication.Events;

public class EventChangeUserNotesIconsVisibility {
    /**
     * Stays false when built with a button, and button stays null when built with a flag.
     */
    private boolean show = false;
    private selectedButtons button;

    public selectedButtons getButton() {
        return button;
    }

    public EventChangeUserNotesIconsVisibility(selectedButtons button) {
        this.button = button;
    }

    public EventChangeUserNotesIconsVisibility(boolean mShow) {
        show = mShow;
    }

    public boolean isShow() {
        return show;
    }

    public enum selectedButtons {
        close, save, delete
    }
}
