/*
 * Row model for one stored piece of a book's text: its content, a content type code, and the book,
 * page and position ids where it sits. Because it extends BaseModel, each row can save, update and
 * delete itself.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Contents extends BaseModel {
    private int id;

    private String content;

    private int contentType;

    /**
     * The column LoaderBookContent filters on to pick one book's rows.
     */
    private int bookId;

    private int pageId;

    private int positionId;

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

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int _contentType) {
        contentType = _contentType;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int _bookId) {
        bookId = _bookId;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int _pageId) {
        pageId = _pageId;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int _positionId) {
        positionId = _positionId;
    }
}
