/*
 * Event carrying one viewOption (list, grid or two-column rows), fixed at construction and read
 * through getOption.
 */
package ir.syrodex.rahtooshe.CoreApplication.Events.Listeners;

public class ChangeContentDisplayOption {
    private viewOption option;

    public ChangeContentDisplayOption(viewOption option) {
        this.option = option;
    }

    public viewOption getOption() {
        return option;
    }

    public enum viewOption {viewRowsAsList, viewRowsAsGrid, viewRowsAsTwoColumn}
}
