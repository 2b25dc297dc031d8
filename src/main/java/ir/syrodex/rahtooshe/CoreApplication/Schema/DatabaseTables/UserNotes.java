/*
 * Plain row holder for a note with a title and content, tied to a book both by bookId and by a
 * separately stored bookName.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

public class UserNotes {
    private int id;

    private String title;

    /**
     * Not derived from bookId; the two fields are set independently and can disagree.
     */
    private String bookName;

    private int bookId;

    private String content;

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String _title) {
        title = _title;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String _bookName) {
        bookName = _bookName;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int _bookId) {
        bookId = _bookId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String _content) {
        content = _content;
    }
}
