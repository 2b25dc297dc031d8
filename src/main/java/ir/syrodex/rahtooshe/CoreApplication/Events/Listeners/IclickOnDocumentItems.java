/*
 * Callback interface with three methods, each receiving an item position.
 */
package ir.syrodex.rahtooshe.CoreApplication.Events.Listeners;

public interface IclickOnDocumentItems {
    void onItemClicked(int position);

    void onShowBookBookmarks(int position);

    void onShowBookNotes(int position);
}
