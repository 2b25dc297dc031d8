/*
 * Row model for one footnote on a page of a book: the book id, page number, an ordinal and the
 * footnote text. It extends BaseModel, so a row can save itself, and AppDatabase_Database gives
 * this class to Migration1.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PageFootNotes extends BaseModel {
    private int id;

    private int bookId;

    private int pageNumber;

    /**
     * Stored as given; nothing here checks that it is unique within a page.
     */
    private int ordinal;

    private String footNoteContent;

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

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int _ordinal) {
        ordinal = _ordinal;
    }

    public String getFootNoteContent() {
        return footNoteContent;
    }

    public void setFootNoteContent(String _footNoteContent) {
        footNoteContent = _footNoteContent;
    }
}
