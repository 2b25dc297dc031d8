/*
 * Plain row holder that links a book id to a category type stored as an int, with getters and
 * setters and no save or load logic of its own.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

public class BooksCategories {
    public enum bookCategories {
        nasher,
        relation,
        author,
        title
    }

    private int id;

    private int bookId;

    private int categoryType;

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

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int _categoryType) {
        categoryType = _categoryType;
    }
}
