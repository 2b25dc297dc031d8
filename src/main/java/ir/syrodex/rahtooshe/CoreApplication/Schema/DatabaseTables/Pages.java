/*
 * Plain row holder for a page: its id, a parent id and the book id, with getters and setters only.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

public class Pages {
    private int id;

    private int parentId;

    private int bookId;

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        id = _id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int _parentId) {
        parentId = _parentId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int _bookId) {
        bookId = _bookId;
    }
}
