/*
 * Event class with no payload; receivers react to its type alone.
 */
package ir.syrodex.rahtooshe.CoreApplication.Events;

public class ReloadLibraryList {
    public ReloadLibraryList() {
    }
}
