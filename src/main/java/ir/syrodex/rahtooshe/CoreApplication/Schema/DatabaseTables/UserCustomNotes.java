/*
 * Row model for a custom note: an id plus titel, related content and description text, with no
 * book id. Because it extends BaseModel, a row can save, update and delete itself through its
 * registered adapter.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserCustomNotes extends BaseModel {
    private int id;

    private String titel;

    private String relatedContent;

    private String description;

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        id = _id;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String _titel) {
        titel = _titel;
    }

    public String getRelatedContent() {
        return relatedContent;
    }

    public void setRelatedContent(String _relatedContent) {
        relatedContent = _relatedContent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String _description) {
        description = _description;
    }
}
