/*
 * Callback interface for book item actions; each of its four methods receives the item position.
 */
package ir.syrodex.rahtooshe.CoreApplication.Events.Listeners;

public interface IclickOnBookItems {

    void onItemClicked(int position);

    void onShowBookListItems(int position);

    void onShowBookBookmarks(int position);

    void onShowBookNotes(int position);
}
