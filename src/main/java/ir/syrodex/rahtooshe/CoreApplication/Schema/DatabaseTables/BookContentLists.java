/*
 * Plain row holder for one list entry of a book: its id, the book id, a page number, a level and
 * the entry's text. It has getters and setters only and does not extend BaseModel, so a row cannot
 * save or delete itself.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

public class BookContentLists {
    private int id;

    private int bookId;

    private int pageNumber;

    private int level;

    private String listContent;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int _level) {
        level = _level;
    }

    public String getListContent() {
        return listContent;
    }

    public void setListContent(String _listContent) {
        listContent = _listContent;
    }
}
