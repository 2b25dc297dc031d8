/*
 * Row model for one tradition of a book: its content, the id of the page it belongs to and the
 * book id. TraditionsAdapter renders the content as HTML and reports parentPageId when a row is
 * tapped. Migration11 receives this class.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Traditions extends BaseModel {
    private int id;

    private String content;

    private int parentPageId;

    private int bookId;

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String _content) {
        content = _content;
    }

    public int getParentPageId() {
        return parentPageId;
    }

    public void setParentPageId(int _parentPageId) {
        parentPageId = _parentPageId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int _bookId) {
        bookId = _bookId;
    }
}
