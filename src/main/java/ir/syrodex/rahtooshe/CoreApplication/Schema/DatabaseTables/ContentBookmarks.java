/*
 * Plain row holder for one bookmark: its id, the book id, a page number and a position.
 * BookmarksAdapter shows the page number and passes on the id when a row is tapped.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

public class ContentBookmarks {
    private int id;

    private int bookId;

    private int pageNumber;

    private int position;

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        id = _id;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int _bookId) {
        bookId = _bookId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int _pageNumber) {
        pageNumber = _pageNumber;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int _position) {
        position = _position;
    }
}
