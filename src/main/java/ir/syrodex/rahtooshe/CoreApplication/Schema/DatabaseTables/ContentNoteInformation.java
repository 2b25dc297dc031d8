/*
 * Row model for a note tied to a book's text: the tagged text, an item position, a background
 * colour, a description, the book id and a parent id. Because it extends DBFlow's BaseModel, a row
 * can save, update, delete and check itself through its registered adapter.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ContentNoteInformation extends BaseModel {
    private int id;

    private String taggedText;

    private int itemPosition;

    /**
     * Kept as text, not as a parsed colour value; the string that is set is returned unchanged.
     */
    private String backgroundColor;

    private String description;

    private int bookId;

    private int parentId;

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        id = _id;
    }

    public String getTaggedText() {
        return taggedText;
    }

    public void setTaggedText(String _taggedText) {
        taggedText = _taggedText;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int _itemPosition) {
        itemPosition = _itemPosition;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String _backgroundColor) {
        backgroundColor = _backgroundColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String _description) {
        description = _description;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int _bookId) {
        bookId = _bookId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int _parentId) {
        parentId = _parentId;
    }
}
