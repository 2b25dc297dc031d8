/*
 * Event object carrying one int page value, fixed at construction and read through getPage.
 */
package ir.syrodex.rahtooshe.CoreApplication.Events;

public class ChangeMainPages {
    private int page;

    public ChangeMainPages(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
