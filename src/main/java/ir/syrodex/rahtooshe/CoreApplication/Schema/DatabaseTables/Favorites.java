/*
 * Plain row holder that marks one book, by its id, as a favourite.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

public class Favorites {
    private int id;

    private int bookId;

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
}
